// An AI diagnosis of one printer as shown and exported: summary, severity, findings, safety notes, the provider's own text when it gave no JSON, and what was sent.
package app.core

data class DiagnosisReport(
    @JvmField val status: Any?,
    @JvmField val id: String,
    @JvmField val printerName: String,
    @JvmField val summary: String,
    @JvmField val severity: Severity,
    @JvmField val findings: List<DiagnosisFinding>,
    @JvmField val safetyNotes: List<String>,
    @JvmField val rawOutput: String?,
    @JvmField val meta: ReportMetadata,
)
