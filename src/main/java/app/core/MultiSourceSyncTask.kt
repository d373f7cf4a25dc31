package app.core

import app.core.mh0

class MultiSourceSyncTask(private val owner: StateHolderWrapper, private val first: mh0<Any?>, private val second: mh0<Any?>, private val third: mh0<Any?>, private val fourth: mh0<Any?>) {
    suspend fun run() {
        // The four sources go to loadDirectory in this order.
        PrinterHelpers.loadDirectory(owner, first, second, third, fourth)
    }
}
