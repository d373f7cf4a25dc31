// What one AI diagnosis sent and to whom: the mode, provider and model, the files attached, the request's size and how much was redacted, cut or left out.
package app.core

data class ReportMetadata(
    @JvmField val mode: AiMode,
    @JvmField val provider: String,
    @JvmField val model: String,
    @JvmField val files: List<String>,
    @JvmField val requestBytes: Long,
    @JvmField val redactions: Int,
    @JvmField val truncated: Int,
    @JvmField val omitted: Int,
)
