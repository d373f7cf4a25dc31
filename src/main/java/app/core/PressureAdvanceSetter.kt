package app.core

class PressureAdvanceSetter(private val transport: Connection, private val settingName: String, private val advance: Double, private val pressureValue: Double?) {
    suspend fun run(printer: MoonrakerClient, tick: Long) {
        // The label names this step for runStep; a null pressureValue is passed on unchanged.
        Connection.runStep("设置 Pressure Advance", { printer.setPressureAdvance(settingName, advance, pressureValue) }, printer, transport)
    }
}
