/*
 * Compares a saved generation against the monitor before and after awaiting its startup gate. The
 * retry count goes up only if the generation changed during the wait, auto-reconnect is on and the
 * connection status reports connected.
 */
package app.core

class WatchdogJob(
        private val seenAt: Long,
        private val monitor: StateHolder9
) {
    suspend fun run() {
        // A generation that has already moved before the wait means this job is out of date.
        if (seenAt != monitor.generation) {
            return
        }
        monitor.startupGate.await()

        if (seenAt != monitor.generation &&
                monitor.autoReconnect &&
                isConnected(monitor.connection.status.flow.value)
        ) {
            val retryCounter = monitor.stats.retryCount
            retryCounter.value = retryCounter.value + 1L
        }
    }
}
