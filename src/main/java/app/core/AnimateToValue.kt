/*
 * Moves a FlagSetter to a target Dp, either animated or at once, and does nothing if the value
 * already equals the target. When animating, the current value is matched against the tph, bph and
 * get anchors to pick a starting PrintMarker (null for any other value), which is passed with
 * baseMarker to animateToAnchor.
 */
package app.core

import androidx.compose.ui.unit.Dp

internal class AnimateToValue(
    private val state: FlagSetter,
    private val target: Dp,
    private val animate: Boolean,
    private val anchors: FloatQuint,
    private val baseMarker: PrintMarker?,
) {
    suspend operator fun invoke() {
        if (state.valueState.value != target) {
            if (animate) {
                val marker: PrintMarker? =
                    when (state.valueState.value) {
                        anchors.tph -> Elapsed(0L)
                        anchors.bph -> SecondaryMarker()
                        anchors.get -> TertiaryMarker()
                        else -> null
                    }
                animateToAnchor(
                    state,
                    target,
                    marker,
                    baseMarker,
                )
            } else {
                state.moveTo(target)
            }
        }
    }
}
