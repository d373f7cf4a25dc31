// The console's controller actions (ConsoleLayout): kind 0 the remote G-code policy switch (sets it on the active printer's bound agent), kinds 1-2 a macro button (runs the macro).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControllerAction(private val scope: CoroutineScope, private val controller: PrinterController, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any {
        if (kind == 0) {
            // The switch's new position goes to the active printer's bound agent; the session state holds its answer.
            val store = controller.store
            val printer = store.getSettings()
            if (printer != null) scope.launch { PrinterActions(store, store.manager).setRemoteGcodePolicy(printer, value as Boolean) }
            return Unit
        }
        check(kind == 1 || kind == 2) { "ControllerAction kind $kind" }
        val name = CardContents.macroName(value)
        scope.launch { controller.store.runMacro(name, emptyMap<String, Any?>()) }
        return Unit
    }
}
