/*
 * Suspends the caller for delayMillis milliseconds; a zero or negative value returns at once.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun TimerCoroutine(delayMillis: Long) {
    delay(delayMillis)
}
