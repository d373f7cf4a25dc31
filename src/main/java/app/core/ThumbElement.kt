/*
 * A modifier element that creates a SwitchNode and, on later recompositions, pushes the new
 * interaction source and checked state into the existing node. Because it is a data class,
 * equality over both fields decides whether Compose calls update.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement

private data class ThumbElement(
    val interactionSource: InteractionSource,
    val checked: Boolean,
) : ModifierNodeElement<SwitchNode>() {
    override fun create(): SwitchNode {
        // Both colors start as NaN, which the update step treats as unset, so no animatable is
        // created yet.
        return SwitchNode(
            interactionSource = interactionSource,
            checked = checked,
            color = Float.NaN,
            checkedColor = Float.NaN,
        )
    }

    override fun update(node: SwitchNode) {
        node.interactionSource = interactionSource
        // Measurement is invalidated only when checked actually changes; an unchanged value skips
        // remeasuring.
        if (node.checked != checked) {
            node.invalidateMeasurement()
        }
        node.checked = checked
        // Each animatable is created once, lazily, the first time its color is a real number, and
        // it starts at that color.
        if (node.checkedColorAnimatable == null && !node.checkedColor.isNaN()) {
            node.checkedColorAnimatable = Animatable(node.checkedColor)
        }
        if (node.colorAnimatable == null && !node.color.isNaN()) {
            node.colorAnimatable = Animatable(node.color)
        }
    }
}
