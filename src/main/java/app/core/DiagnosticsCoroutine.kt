/*
 * Runs this client's machine diagnostics on the Default dispatcher pool.
 */
package app.core

suspend fun MoonrakerClient.DiagnosticsCoroutine(printer: Connection): Any? {
    // Fails with IllegalArgumentException, before any work, when the transport lacks diagnostics.
    require(printer.currentState().transportCapabilities.features.machineDiagnostics) { "当前 " +
                "Moonraker 未启用机器诊断" }
    return kotlinx.coroutines.withContext(DispatcherPool.Default) { runMachineDiagnostics(this@DiagnosticsCoroutine) }
}
