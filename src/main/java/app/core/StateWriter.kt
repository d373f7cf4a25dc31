// The control panel's console dismiss (ControlPanel's onDismissConsole, kind 7): closes the console dialog unless a send is under way.
package app.core

import androidx.compose.runtime.MutableState

class StateWriter(private val sending: MutableState<Any?>, private val dialog: MutableState<Any?>, private val kind: Int) : ClearCallback {
    override fun invoke(): Any {
        check(kind == 7) { "StateWriter kind $kind" }
        if (sending.value != true) dialog.value = null
        return Unit
    }
}
