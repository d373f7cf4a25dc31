// The console's send (ConsoleLayout, kinds 0-2, one per layout): the typed G-code goes into the history, the input clears, and the command goes to the printer.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConsoleSendAction(
    private val inputEnabled: Boolean,
    private val uiState: ControlUiState,
    private val scope: CoroutineScope,
    private val inputText: MutableState<Any?>,
    private val history: MutableState<Any?>,
    private val controller: PrinterController,
    private val kind: Int,
) : FunctionReference(0, 0, ConsoleSendAction::class.java, controller, "send", "send()V"), ValueProvider {
    override fun invoke(): Any {
        val command = (inputText.value as? String).orEmpty().trim()
        if (!inputEnabled || command.isEmpty()) return Unit
        @Suppress("UNCHECKED_CAST")
        history.value = ((history.value as? List<Any?>).orEmpty() + command)
        inputText.value = ""
        scope.launch { controller.store.sendConsoleCommand(command) }
        return Unit
    }
}
