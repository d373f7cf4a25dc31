// Text cut to a UTF-8 byte budget, and whether anything was cut.
package app.core

data class TruncatedText(
    @JvmField val text: String,
    @JvmField val truncated: Boolean,
)
