/*
 * Throws IllegalArgumentException unless the transport reports diagnostics support, then runs
 * runMachineDiagnostics with this client on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoonrakerClient.MachineDiagnosticsCheck(
    machine: Connection,
): MachineStatsSnapshot {
    if (!machine.currentState().transportCapabilities.features.machineDiagnostics) {
        throw IllegalArgumentException("当前 Moonraker 未启用机器诊断")
    }
    return withContext(Dispatchers.IO) {
        runMachineDiagnostics(this@MachineDiagnosticsCheck)
    }
}
