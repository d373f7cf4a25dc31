/*
 * Finishes a stored press at most once: it emits the matching end interaction and clears the
 * stored press, so a second call emits nothing.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

class StateChangeNotifier(
    val pressedState: MutableState<PressInteraction.Press?>,
    val released: Boolean,
    val interactions: MutableInteractionSource?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pressed = pressedState.value
        if (pressed != null) {
            // A finished press is reported as a release, otherwise as a cancel.
            val interaction = if (released) PressInteraction.Release(pressed) else PressInteraction.Cancel(pressed)
            // A null source skips the emit, but the press is still cleared.
            interactions?.emit(interaction)
            pressedState.value = null
        }
    }
}
