// The control panel's console send (ControlPanel's onSend, kind 1): sends the dialog's command to the printer and closes the dialog when it went through.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionBinding(
    private val scope: CoroutineScope,
    private val sending: MutableState<Any?>,
    private val actions: PrinterController,
    private val target: FlowTarget,
    private val dialog: MutableState<Any?>,
    private val kind: Int,
) : ClearCallback {
    override fun invoke(): Any {
        check(kind == 1) { "ActionBinding kind $kind" }
        // One send at a time: the dialog's send button is off while sending is set.
        if (sending.value == true) return Unit
        sending.value = true
        scope.launch {
            try {
                if (actions.store.sendConsoleCommand(target.command)) dialog.value = null
            } finally {
                sending.value = false
            }
        }
        return Unit
    }
}
