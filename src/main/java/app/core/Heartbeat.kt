package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Re-sends the current state every minute while the scope is active
private suspend fun CoroutineScope.heartbeat(context: Deps) {
    while (isActive) {
        // The delay comes first, so the first heartbeat is sent a minute after start.
        delay(60_000)
        context.eventSink.send(HeartbeatEvent(context.stateHolder.current(), true))
    }
}
