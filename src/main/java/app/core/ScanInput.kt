// Diagnosis data prepared for one printer under one provider revision, with the label shown while it runs.
package app.core

data class ScanInput(
    val target: PrinterTarget,
    val revision: String,
    val label: String,
)
