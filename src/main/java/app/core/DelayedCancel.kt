package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Calls the monitor's heartbeat with 3000 ms; then, if this is the first to claim [started]
 * and the monitor still reports [timestamp] as active, marks [done] and hands [connection] on.
 */
internal class DelayedCancel(
    private val monitor: HealthMonitor,
    private val started: AtomicBoolean,
    private val timestamp: TimestampHolder,
    private val delayMs: Long,
    private val done: AtomicBoolean,
    private val connection: ConnectionHolder,
) {
    suspend fun run() {
        try {
            // If the heartbeat wait is cancelled, return before touching started, so the claim
            // stays open for another caller.
            monitor.heartbeat(3000L)
        } catch (_: CancellationException) {
            return
        }
        try {
            // Only the first caller to flip started proceeds; the claim is kept even when isActive
            // then returns false.
            if (started.compareAndSet(false, true) && monitor.isActive(timestamp, delayMs)) {
                // done is set before the slot is assigned and the connection activated.
                done.set(true)
                monitor.slot.assign(timestamp, connection)
                connection.activate()
            }
        } catch (_: CancellationException) {
            // cancellation is swallowed here
        }
    }
}
