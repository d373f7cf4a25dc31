// Where the AI diagnosis scan stands: idle, running, stopped with a message, or showing a cached result.
package app.core

sealed class ScanStatus {
    object Idle : ScanStatus()

    data class Running(val label: String) : ScanStatus()

    /** canRetry: the prepared input is still there; canQuery: a cloud task can still be asked for its result. */
    data class Stopped(
        val message: String,
        val label: String? = null,
        val canRetry: Boolean = false,
        val canQuery: Boolean = false,
    ) : ScanStatus()

    data class Cached(val result: ScanResult) : ScanStatus()
}
