// Base: the compiled code's holder of small control-panel pieces: test tags, the lighting dialog's fallback colour, and the console dialog.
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
