// The dashboard's motion and print commands on the session store: homing, jogging one axis, releasing the motors, and pausing, resuming or cancelling the print, each sent to the active printer through the connection manager.
package app.core

/**
 * Sends [method] with [params] to the active printer (the session store's connection manager); true when the printer took
 * it. A failure is kept as the store's last command error.
 */
private suspend fun Connection.sendDashboardCommand(method: String, params: Map<String, Any?>): Boolean {
    val connectionManager = manager ?: return false
    return keepOutcome(connectionManager.executeCommand(PrinterCommands.`createCommand$default`(method, params, currentState().activePrinterId, 0)))
}

/** Excludes the object [name] from the current print ("print.exclude_object"): the printer skips it from then on. */
suspend fun Connection.excludeObject(name: String): Boolean = sendDashboardCommand("print.exclude_object", mapOf("objectName" to name))

/** Homes the given axes ("XYZ" for all, "XY", "Z"). */
suspend fun Connection.homeAxes(axes: String): Boolean = sendDashboardCommand("motion.home", mapOf("axes" to axes))

/** Moves one axis by [distanceMm] relative to where it stands, at [speedMmPerSecond]. */
suspend fun Connection.jogAxis(axis: String, distanceMm: Double, speedMmPerSecond: Double): Boolean =
    sendDashboardCommand("motion.jog", mapOf("axis" to axis, "distanceMm" to distanceMm, "speedMmPerSecond" to speedMmPerSecond))

/** Releases the motors (motion.disable_motors, M84): the steppers go off, so the axes need homing again. */
suspend fun Connection.disableMotors(): Boolean = sendDashboardCommand("motion.disable_motors", emptyMap())

/** Pauses, resumes or cancels the current print ("print.pause", "print.resume", "print.cancel"). */
suspend fun Connection.controlPrint(method: String): Boolean = sendDashboardCommand(method, emptyMap())
