// The control panel's printer commands on the session store: a heater's or temperature fan's target, a fan's speed, and the speed and extrusion multipliers, each sent to the active printer through the connection manager.
package app.core

/**
 * Sends [method] with [params] to the active printer (the session store's connection manager,
 * validated and routed there); true when the printer took it. A failure is kept as the store's
 * last command error.
 */
private suspend fun Connection.sendControl(method: String, params: Map<String, Any?>): Boolean =
    sendControl(method, params, currentState().activePrinterId)

/** [sendControl] for the printer [printerId] it was meant for: the manager refuses it once another printer is active. */
private suspend fun Connection.sendControl(method: String, params: Map<String, Any?>, printerId: String?): Boolean {
    val connectionManager = manager ?: return false
    return keepOutcome(connectionManager.executeCommand(PrinterCommands.`createCommand$default`(method, params, printerId, 0)))
}

/**
 * Keeps [outcome]'s failure as the store's last command error (PrinterSessionState.copy's mask1 bit 2048), none once a
 * command went through; true when it did.
 */
internal fun Connection.keepOutcome(outcome: CommandOutcome): Boolean {
    val error = when (outcome) {
        is Succeeded -> null
        is FailedResult -> outcome.message ?: "Printer command failed"
        is NotSentOutcome -> outcome.message ?: "Printer command not sent"
        is ExpiredOutcome -> "Printer command expired"
        else -> "Printer command outcome unknown"
    }
    updateState {
        PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, error, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, -1 and 2048.inv())
    }
    return outcome is Succeeded
}

/**
 * Sets a temperature component's target: a heater by its Klipper heater name, a temperature fan
 * by its sensor name. A read-only component (a plain sensor) is refused before anything is sent.
 */
suspend fun Connection.resetTemperatureFlag(component: HeaterComponent, target: Int): Boolean {
    if (!component.isWritable) return false
    return when (component.kind) {
        MainComponentKind.HEATER -> {
            val heater = component.heaterConfig ?: return false
            sendControl("heater.set_target", mapOf("heater" to heater.heaterName, "target" to target))
        }
        MainComponentKind.TEMPERATURE_FAN ->
            sendControl("heater.set_target", mapOf("temperatureFan" to (component.sensorName ?: return false), "target" to target))
        else -> false
    }
}

/** Sets a fan's speed in percent: the part cooling fan, or another fan by its control name. */
suspend fun Connection.resetFanFlag(fan: FanConfig, percent: Int): Boolean =
    sendControl("fan.set_speed", mapOf("fan" to fan.objectName, "controlName" to fan.controlName, "partCooling" to fan.isDefaultType, "percent" to percent))

/** Sets the speed multiplier in percent. */
suspend fun Connection.resetSpeedFlag(percent: Int): Boolean = sendControl("motion.set_speed_factor", mapOf("percent" to percent))

/** Sets the extrusion multiplier in percent. */
suspend fun Connection.resetOutputFlag(percent: Int): Boolean = sendControl("motion.set_extrude_factor", mapOf("percent" to percent))

/** Runs a G-code macro with its arguments (parameter name to value). */
suspend fun Connection.runMacro(name: String, arguments: Map<*, *>): Boolean =
    sendControl("macro.execute", mapOf("macro" to name, "arguments" to arguments))

/** Runs a G-code macro with its arguments on the printer [printerId] it was chosen for (refused once another printer is active). */
suspend fun Connection.runMacro(name: String, arguments: Map<*, *>, printerId: String?): Boolean =
    sendControl("macro.execute", mapOf("macro" to name, "arguments" to arguments), printerId)

/** Sends a raw G-code script (the console's command) to the active printer, validated and routed like the other commands. */
suspend fun Connection.sendConsoleCommand(script: String): Boolean = sendConsoleCommand(script, currentState().activePrinterId)

/**
 * Sends a raw G-code script to the printer [printerId] it was meant for (a macro card's G-code, the
 * console dialog's command): the connection manager refuses it once another printer is active.
 */
suspend fun Connection.sendConsoleCommand(script: String, printerId: String?): Boolean {
    val connectionManager = manager ?: return false
    // The console lists the command before the printer's responses to it.
    appendConsoleEntry(SentGcode(script, System.currentTimeMillis() / 1000.0))
    return connectionManager.executeCommand(RawGcodeCommand(script, printerId)) is Succeeded
}

/**
 * Sets a light (an LED's colour channels, or an output pin's level from the white channel), on when
 * the colour isn't dark: PrinterCommands.lightingCommand builds the command (the
 * component is the part of the object name after its prefix, "led chamber" gives "chamber").
 */
suspend fun Connection.setLighting(light: LightingComponent, color: LightingColor): Boolean {
    val connectionManager = manager ?: return false
    return connectionManager.executeCommand(PrinterCommands.lightingCommand(light, !color.isZero, color)) is Succeeded
}

/** Switches a light on (full white, Base.fallbackColor, as a light card's switch does) or off (dark). */
suspend fun Connection.applyLighting(light: LightingComponent, on: Boolean): Boolean =
    setLighting(light, if (on) Base.fallbackColor else LightingColor(0.0, 0.0, 0.0, 0.0))
