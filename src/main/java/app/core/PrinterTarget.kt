// The printer an AI diagnosis is run for; a scan or cached result belongs to exactly one.
package app.core

data class PrinterTarget(
    val printerId: String,
    val printerName: String,
)
