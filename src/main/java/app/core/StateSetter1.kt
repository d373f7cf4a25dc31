// The console input's onValueChange (ConsoleLayout, kinds 1-3, one per layout): writes the typed text into the input state.
package app.core

import androidx.compose.runtime.MutableState

class StateSetter1(private val state: MutableState<Any?>, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any {
        state.value = value
        return Unit
    }
}
