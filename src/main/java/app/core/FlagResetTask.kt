package app.core

import androidx.compose.runtime.MutableState

private class FlagResetTask(private val source: Labeled, private val service: PrinterController, private val slot: Int, private val flag: MutableState<Boolean?>) {
    suspend fun run() {
        val store = service.store
        val success = when (val label = source) {
            is TemperatureColumn -> store.resetTemperatureFlag(label.component, slot)
            is FanSpeedOption -> store.resetFanFlag(label.fan, slot)
            is SpeedOption -> store.resetSpeedFlag(slot)
            is ModeOption -> store.resetOutputFlag(slot)
        }
        // The flag is cleared only when the store reports a successful reset. On failure it keeps
        // its value.
        if (success) flag.value = null
    }
}
