/*
 * Advances the clock driver by durationNanos, with the two arguments swapped when reverse is true.
 */
package app.core

class TimeOffsetCoroutine(
    val reverse: Boolean,
    val clock: ClockHost,
    val durationNanos: Long
) {
    suspend operator fun invoke() {
        if (!reverse) {
            clock.driver.advance(0L, durationNanos)
        } else {
            clock.driver.advance(durationNanos, 0L)
        }
    }
}
