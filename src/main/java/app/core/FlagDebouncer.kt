/*
 * Clears the debounced flag at once when the source is false, but sets it only if the source is
 * still true after 70 ms.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class FlagDebouncer(
    val source: MutableState<Boolean>,
    val debounced: MutableState<Boolean>,
) {
    suspend fun run(): Any {
        if (!source.value) {
            debounced.value = false
            return Unit
        }
        delay(70)
        if (source.value) {
            debounced.value = true
        }
        return Unit
    }
}
