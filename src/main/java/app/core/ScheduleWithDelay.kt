/*
 * Schedules enqueuePending after delayMs on the connection, then suspends awaiting that same
 * delay.
 */
package app.core

// ----------------------------- 调度辅助 -----------------------------------------------
private suspend fun scheduleWithDelay(repository: Connection, delayMs: Long) {
    repository.schedule(delayMs) { repository.enqueuePending() }
    repository.awaitDelay(delayMs, requireMaxConcurrent = false, null)
}
