// The console's controller actions (ConsoleLayout): kind 0 the remote G-code policy switch, kinds 1-2 a macro button (runs the macro).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControllerAction(private val scope: CoroutineScope, private val controller: PrinterController, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any {
        // Kinds 1 and 2 only; the policy switch's operation has no body (it is disabled while the policy is unknown).
        check(kind == 1 || kind == 2) { "ControllerAction kind $kind" }
        val name = CardContents.macroName(value)
        scope.launch { controller.store.runMacro(name, emptyMap<String, Any?>()) }
        return Unit
    }
}
