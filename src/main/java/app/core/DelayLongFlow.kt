/*
 * Suspends the calling coroutine for the configured number of milliseconds.
 */
package app.core

class DelayLongFlow(
    private val delayMillis: Long
) {
    suspend fun invoke() {
        // Waits for delayMillis.
        kotlinx.coroutines.delay(delayMillis)
    }
}
