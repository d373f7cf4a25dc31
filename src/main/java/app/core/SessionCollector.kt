/*
 * Collects every event from source.events through an ActiveItemTracker built with a fresh empty
 * list, the request state and 0.
 */
package app.core

import androidx.compose.runtime.MutableState

class SessionCollector(
    private val source: EventChannelHolder,
    private val request: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        ArrayList<Any?>().also { result ->
            source.events.collect(ActiveItemTracker(result, request, 0))
        }
    }
}
