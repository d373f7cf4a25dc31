// The end of a log read for a diagnosis: its text, the log's full size in bytes and whether its start was left out.
package app.core

data class LogTail(
    @JvmField val text: String,
    @JvmField val size: Long,
    @JvmField val truncated: Boolean,
)
