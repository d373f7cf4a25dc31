/*
 * Suspends the caller for delayMillis milliseconds without blocking its thread.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun DelayCoroutine(delayMillis: Long) {
    delay(delayMillis)
}
