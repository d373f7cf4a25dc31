/*
 * Resets the view model's repository and then refreshes it, always in that order.
 */
package app.core

private class DualSuspendJob(
    private val source: AuthStateViewModel,
) {
    suspend fun run() {
        source.repository.reset()
        source.repository.refresh()
    }
}
