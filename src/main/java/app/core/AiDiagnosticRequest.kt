// An AI diagnosis request ready to send: the diagnosis token and label it was collected under, the provider revision it was built for, the local request body, its summary and the Cloud AI payload (null for a custom provider).
package app.core

data class AiDiagnosticRequest(
    @JvmField val target: PrinterTarget,
    @JvmField val label: String,
    @JvmField val revision: String,
    @JvmField val content: String,
    @JvmField val summary: AiRequestSummary,
    @JvmField val cloudPayload: String?,
)
