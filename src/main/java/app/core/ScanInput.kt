// Diagnosis data prepared for one printer under one provider revision, with the label shown while it runs: the redacted report text sent to the provider and what the parsed report is made for.
package app.core

data class ScanInput(
    val target: PrinterTarget,
    val revision: String,
    val label: String,
    val content: String,
    val prepared: PreparedData,
)
