// The extruder's commands on the session store: a manual extrusion (Connection.extrude) and the pressure advance, each
// checked by CommandValidator against the printer's snapshot and sent on the local route through the connected client as a
// labelled printer operation, on the other routes as a printer command.
package app.core

import kotlin.coroutines.cancellation.CancellationException

/** extruder.manual_move for [extruder]: [distanceMm] (negative retracts) at [speedMmPerSecond], for the printer [printerId]. */
fun manualMoveCommand(extruder: String, distanceMm: Double, speedMmPerSecond: Double, printerId: String?): PrinterCommand =
    PrinterCommands.`createCommand$default`("extruder.manual_move",
        mapOf("extruder" to extruder, "distanceMm" to distanceMm, "speedMmPerSecond" to speedMmPerSecond), printerId, 0)

/** extruder.set_pressure_advance for [extruder], with its smooth time only when one is given. */
fun pressureAdvanceCommand(extruder: String, advance: Double, smoothTime: Double?, printerId: String?): PrinterCommand =
    PrinterCommands.`createCommand$default`("extruder.set_pressure_advance",
        mapOf("extruder" to extruder, "advance" to advance) + (smoothTime?.let { mapOf("smoothTime" to it) } ?: emptyMap()), printerId, 0)

/** Why CommandValidator refuses [command] on [snapshot] (a printer not yet seen counts as not connected); null when it may go. */
fun refusal(command: PrinterCommand, snapshot: PrinterSnapshot?): String? =
    (CommandValidator.validate(command, snapshot ?: PrinterSnapshot()) as? BlockedState)?.reason

/**
 * Sends [command] once CommandValidator allows it: on the local route as [local] on the connected client, otherwise
 * through the connection manager. The outcome is kept as the store's last command error (keepOutcome); true when it
 * went through.
 */
internal suspend fun Connection.runExtruderCommand(command: PrinterCommand, local: suspend (MoonrakerClient) -> Any?): Boolean {
    refusal(command, currentState().snapshot)?.let { return keepOutcome(NotSentOutcome(command.requestId, it)) }
    val client = activeClient ?: return keepOutcome(manager?.executeCommand(command) ?: return false)
    return keepOutcome(try {
        local(client)
        Succeeded(command.requestId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FailedResult(command.requestId, describeError(e))
    })
}

/**
 * Sets [extruder]'s pressure advance and, when given, its smooth time: SET_PRESSURE_ADVANCE on the local route (the
 * labelled operation PressureAdvanceSetter runs), extruder.set_pressure_advance on the others.
 */
suspend fun Connection.setPressureAdvance(extruder: String, advance: Double, smoothTime: Double?): Boolean =
    runExtruderCommand(pressureAdvanceCommand(extruder, advance, smoothTime, currentState().activePrinterId)) { client ->
        PressureAdvanceSetter(this, extruder, advance, smoothTime).run(client, currentState().operationGeneration)
    }
