// The printer an AI diagnosis is run for: the active printer, its operation generation and the session's diagnosis flag when PrinterSession.acquireSession gave it; a scan or cached result belongs to exactly one.
package app.core

data class PrinterTarget(
    val printerId: String,
    val generation: Long,
    val flag: Long,
)
