package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateChangeNotifier(
    val pressedState: MutableState<Pq0?>,
    val released: Boolean,
    val interactions: Og0?
) : suspend (CoroutineScope) -> Unit {

    /**
     * With no press held nothing is reported, and clearing the state stops a second call from
     * reporting again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val pressed = pressedState.value
        if (pressed != null) {
            // A finished press is reported as a release, otherwise as a cancel.
            val interaction = if (released) Qq0(pressed) else Oq0(pressed)
            interactions?.a(interaction)
            pressedState.value = null
        }
    }
}
