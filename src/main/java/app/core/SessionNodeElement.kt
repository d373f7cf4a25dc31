/*
 * Describes an AutofillToggleNode2: g builds a node from the stored values, h pushes them into an
 * existing node, and equals and hashCode compare every field.
 */
package app.core

import app.core.Nd0

internal class SessionNodeElement(
    private val enabled: Boolean,
    private val owner: EventChannelHolder?,
    private val selected: Boolean,
    private val inverted: Boolean,
    private val colors: ColorSet,
    private val shape: Callback,
) : Nd0<AutofillToggleNode2>() {
    override fun h(node: AutofillToggleNode2) {
        // Only a real change of checked calls Async.invalidate on the node.
        if (node.checked != enabled) {
            node.checked = enabled
            Async.invalidate(node)
        }
        node.onCheckedChange = shape
        // Unlike g, the update passes a null shape and the node's own semantics as events.
        node.updateState(
            interactionSource = owner,
            indication = null,
            selected = selected,
            useCheckedBackground = inverted,
            shape = null,
            text = colors,
            events = node.semantics,
        )
    }

    override fun g() = AutofillToggleNode2(
        checked = enabled,
        interactionSource = owner,
        selected = selected,
        useCheckedBackground = inverted,
        text = colors,
        events = shape,
    )

    /**
     * shape is compared by reference, the other fields with equals.
     */
    override fun equals(other: Any?) = (other === this) || (other is SessionNodeElement) && (enabled == other.enabled) && (owner == other.owner) && (selected == other.selected) && (inverted == other.inverted) && (colors == other.colors) && (shape === other.shape)

    override fun hashCode(): Int {
        val result = enabled.hashCode()
        // Folds the fields with multiplier 31, plus an extra 961 (31 squared) factor before
        // selected, and hashes colors.value rather than colors.
        return 31 * ((31 * ((31 * ((31 * result + (owner?.hashCode() ?: 0)) * 961 + selected.hashCode())) + inverted.hashCode())) + colors.value.hashCode()) + shape.hashCode()
    }
}
