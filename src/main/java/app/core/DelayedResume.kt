/*
 * Suspends the caller for the given milliseconds via delay, without blocking a thread.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun waitMillis(delayMillis: Long) {
    delay(delayMillis)
}
