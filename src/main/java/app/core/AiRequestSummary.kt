// What an AI diagnosis request will send, as shown before it is sent: the provider and model, the files, the input's size, the request's size, and how much was redacted, left out or could not be read.
package app.core

data class AiRequestSummary(
    @JvmField val providerLabel: String,
    @JvmField val model: String,
    @JvmField val files: List<String>,
    @JvmField val inputBytes: Long,
    @JvmField val requestSize: Int,
    @JvmField val redactions: Int,
    @JvmField val omitted: Int,
    @JvmField val problems: Int,
    @JvmField val mode: AiMode,
)
