package app.core

/**
 * Throws IllegalArgumentException before any work if the active printer has diagnostics disabled.
 */
suspend fun MoonrakerClient.DiagnosticsCoroutine(printer: PrinterRepository): Any? {
    require(printer.activePrinter().connection.moonraker.diagnosticsEnabled) { "当前 " +
                "Moonraker 未启用机器诊断" }
    return Coroutines.runOn(Default, DiagnosticsBlock(this, null))
}
