package app.core

import app.core.mh0

class SessionCollector(
    private val source: EventChannelHolder,
    private val request: mh0<Any?>,
) {
    /**
     * Each call starts a fresh empty result list, and the tracker begins at 0.
     */
    suspend operator fun invoke() {
        mutableListOf<Any?>().also { result ->
            source.events.collectWith(ActiveItemTracker(result, request, 0))
        }
    }
}
