/*
 * Suspends the caller for millis milliseconds using the coroutines delay.
 */
package app.core

suspend fun delayCoroutine2(millis: Long) {
    kotlinx.coroutines.delay(millis)
}
