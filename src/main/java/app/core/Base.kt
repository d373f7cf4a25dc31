// Base: the compiled code's holder of small control-panel pieces: test tags, the lighting dialog's fallback colour, the console dialog, and the fan and temperature G-code commands.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

object Base {
    /** The colour the lighting dialog opens with when neither the layout nor the live state gives one: full white. */
    @JvmField
    val fallbackColor = LightingColor(1.0, 1.0, 1.0, 0.0)

    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /** Klipper's command for a named fan: [speedPercent] (0 to 100) as its 0-1 SPEED. */
    @JvmStatic
    fun fanCommand(speedPercent: Int, fanName: String): String = "SET_FAN_SPEED FAN=$fanName SPEED=${speedPercent / 100.0}"

    /** Klipper's command setting heater [heaterName]'s target temperature. */
    @JvmStatic
    fun heaterCommand(target: Int, heaterName: String): String = "SET_HEATER_TEMPERATURE HEATER=$heaterName TARGET=$target"

    /** Klipper's command setting temperature fan [sensorName]'s target temperature. */
    @JvmStatic
    fun tempCommand(target: Int, sensorName: String): String = "SET_TEMPERATURE_FAN_TARGET TEMPERATURE_FAN=$sensorName TARGET=$target"

    /** The job id that the job queue's jump sends (JobJumpCoroutine): a queued job's id is never blank. */
    @JvmStatic
    fun check(jobId: String) = require(jobId.isNotBlank()) { "Invalid job id" }

    /** The test tag of an input element (the value editor's keypad and keys). */
    @JvmStatic
    fun defaultInputKey(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /**
     * The console dialog: the command it was opened with, sent on 发送 ([onSend]); while [sending]
     * neither button acts. [macros] are the printer's console macros (the console page lists them).
     */
    @JvmStatic
    @Composable
    fun consoleDialog(macros: List<*>, command: String, sending: Boolean, onDismiss: ClearCallback, onSend: ClearCallback) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { Text("控制台") },
            text = {
                Column {
                    Text(command, Modifier.padding(bottom = 8.dp).testTag("control-console-command"))
                    if (sending) Text("发送中…")
                }
            },
            confirmButton = {
                TextButton(onClick = { onSend.invoke() }, enabled = !sending && command.isNotBlank()) { Text("发送") }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss.invoke() }, enabled = !sending) { Text("取消") }
            },
        )
    }
}
