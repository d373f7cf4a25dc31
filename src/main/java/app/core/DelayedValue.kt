// A value queued for sending together with the delay, in milliseconds, to wait before it is sent.
package app.core

data class DelayedValue<T>(
    val delayMillis: Int,
    val value: T,
)
