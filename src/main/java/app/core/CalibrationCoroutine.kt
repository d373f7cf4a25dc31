/*
 * Runs a calibration operation on a printer only after preflight checks pass: authorization for
 * the expected target, a complete status snapshot with X, Y and Z all homed, and support for the
 * operation in the queried capabilities. Authorization is checked again before and after the
 * G-code runs, and a failure afterwards becomes an outcome-unknown error.
 */
package app.core

import java.util.Locale

internal suspend fun Connection.calibrationCoroutine(
    expectedTarget: PrinterOperationContext,
    operation: CalibrationOperation,
    client: MoonrakerClient,
) {
    refreshAuthorizedClient(expectedTarget)
    val preflightSnapshot = client.fetchPrinterStatus()
    // A non-null rejection message becomes the thrown error; null means the snapshot passed.
    rejectIncompleteSnapshot(preflightSnapshot, true)?.let { throw IllegalStateException(it) }
    "xyz".forEach { axis ->
        require(preflightSnapshot.homedAxes.lowercase(Locale.ROOT).contains(axis)) {
            "调平前请先完成 XYZ 归零"
        }
    }
    val profileAv = client.queryCapabilities(client.fetchObjectNames())
    val cap = profileAv.capabilities
    require(cap.supported.contains(operation)) { "打印机不支持" + operation.displayName }
    refreshAuthorizedClient(expectedTarget)
    executeGcode(operation.displayName, client) {
        runCalibration(expectedTarget, client, operation)
    }
    // A failed re-check means the printer connection changed while the operation ran.
    runCatching { refreshAuthorizedClient(expectedTarget) }.exceptionOrNull()?.let {
        throw OperationOutcomeUnknownException("打印机连接已切换，调平结果未知；请检查打印机状态", it, 0)
    }
}
