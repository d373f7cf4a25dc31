package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

internal class ConsumeFlowCoroutine(
    private val elapsed: PressInteraction.Press,
    private val emitter: MutableInteractionSource,
) {
    /**
     * Emits the release of the press elapsed to the interaction source.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        emitter.emit(PressInteraction.Release(elapsed))
    }
}
