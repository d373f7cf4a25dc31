package app.core

class PressureAdvanceSetter(private val transport: Connection, private val settingName: String, private val advance: Double, private val pressureValue: Double?) {
    suspend fun run(printer: MoonrakerClient, tick: Long) {
        // The label names this step for runOperation; a null pressureValue is passed on unchanged.
        transport.runOperation("设置 Pressure Advance", { printer.setPressureAdvance(settingName, advance, pressureValue) }, printer)
    }
}

/** Sets [extruder]'s pressure advance (and its smooth time when given) with Klipper's SET_PRESSURE_ADVANCE, as the printer command does. */
internal suspend fun MoonrakerClient.setPressureAdvance(extruder: String, advance: Double, smoothTime: Double?) =
    sendGcode("SET_PRESSURE_ADVANCE EXTRUDER=$extruder ADVANCE=$advance" + (smoothTime?.let { " SMOOTH_TIME=$it" } ?: ""))
