package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The value editor's confirm task (StatefulLambda's kind 4 launches it): sets the target's new
 * value on the printer and closes the editor (the flag: the open target) when it went through.
 */
class FlagResetTask(private val source: Labeled, private val service: PrinterController, private val slot: Int, private val flag: MutableState<Any?>, completion: Resumable?) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = FlagResetTask(source, service, slot, flag, completion)

    override suspend fun run(scope: CoroutineScope) = run()

    suspend fun run() {
        val store = service.store
        val success = when (val label = source) {
            is TemperatureColumn -> store.resetTemperatureFlag(label.component, slot)
            is FanSpeedOption -> store.resetFanFlag(label.fan, slot)
            is SpeedOption -> store.resetSpeedFlag(slot)
            is ExtrudePercentOption -> store.resetOutputFlag(slot)
        }
        // The flag is cleared only when the store reports a successful reset. On failure it keeps
        // its value.
        if (success) flag.value = null
    }
}
