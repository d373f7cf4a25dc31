// The last finished diagnosis: which printer and provider revision it was made for, and its report.
package app.core

data class ScanResult(
    val target: PrinterTarget,
    val revision: String,
    val report: DiagnosisReport,
)
