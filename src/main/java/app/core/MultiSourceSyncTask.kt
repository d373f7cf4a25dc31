/*
 * Delegates directory loading for the owner to PrinterHelpers with four Compose states.
 */
package app.core

import androidx.compose.runtime.MutableState

class MultiSourceSyncTask(private val owner: StateHolderWrapper, private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val third: MutableState<Any?>, private val fourth: MutableState<Any?>) {
    suspend fun run() {
        // The states are passed in constructor order.
        PrinterHelpers.loadDirectory(owner, first, second, third, fourth)
    }
}
