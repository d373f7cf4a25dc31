// Two no-argument callbacks over states (kind): the control panel's console dismiss (ControlPanel's onDismissConsole,
// kind 7): closes the console dialog unless a send is under way; the config editor page's change signal
// (WebChangeBridge's dispatcher, kind 17): runs the callback the state holds.
package app.core

import androidx.compose.runtime.MutableState

class StateWriter(private val sending: MutableState<Any?>, private val dialog: MutableState<Any?>?, private val kind: Int) : ClearCallback {
    constructor(callback: MutableState<Any?>, kind: Int) : this(callback, null, kind)

    override fun invoke(): Any {
        when (kind) {
            7 -> if (sending.value != true) dialog!!.value = null
            17 -> (sending.value as Function0<*>).invoke()
            else -> throw IllegalStateException("StateWriter kind $kind")
        }
        return Unit
    }
}
