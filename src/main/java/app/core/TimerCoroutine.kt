package app.core

/**
 * Suspends for delayMillis; zero or negative returns at once.
 */
suspend fun TimerCoroutine(delayMillis: Long) {
    delay(delayMillis)
}
