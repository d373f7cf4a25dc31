/*
 * Serves as a Compose modifier element that builds and updates a ShapeNode from two brushes, a
 * shape, a tint and a clip flag. Its equality decides whether Compose treats the element as
 * changed and calls update on the existing node.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

internal class ShapeElement(
    val fromBrush: () -> Unit,
    val toBrush: (() -> Unit)?,
    val shape: InputSource?,
    val tint: ColorSet?,
    val clip: Boolean
) : ModifierNodeElement<ShapeNode>() {
    override fun create(): ShapeNode {
        return ShapeNode(
            fromBrush = fromBrush,
            toBrush = toBrush,
            shape = shape,
            tint = tint,
            clip = clip
        )
    }

    override fun update(node: ShapeNode) {
        node.feedbackEnabled = true
        var brushChanged = false
        // Only a switch between null and non-null toBrush resets interactions and refreshes
        // semantics. Replacing one non-null lambda with another does not.
        if ((node.toBrush == null) != (toBrush == null)) {
            node.resetInteractions()
            refreshSemantics(node)
            brushChanged = true
        }
        node.toBrush = toBrush
        // The input handler is reset whenever the node is disabled, and for an enabled node only
        // when brush presence changed.
        val resetInput = if (node.enabled) brushChanged else true
        node.update(shape, null, clip, true, null, tint, fromBrush)
        if (resetInput) {
            node.pointerHandler?.reset()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != ShapeElement::class.java) {
            return false
        }
        other as ShapeElement
        // Lambdas are compared by identity, so a new lambda instance makes the element unequal and
        // causes an update.
        return shape == other.shape &&
            clip == other.clip &&
            tint == other.tint &&
            fromBrush === other.fromBrush &&
            toBrush === other.toBrush
    }

    override fun hashCode(): Int {
        // Slots without a value hash as zero
        var result = shape?.hashCode() ?: 0
        result = 31 * result
        result = 31 * result + clip.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + fromBrush.hashCode()
        result = 31 * result
        result = 31 * result + (toBrush?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + true.hashCode()
        return result
    }
}
