/*
 * Builds and updates an OffsetAnimationNode that carries two function blocks and a ViewBinder.
 * Update copies the new blocks and binder into the node. If the node already holds a handle,
 * update recreates it when the binder, the node's view or its layout density differ from their
 * values before the update. Refresh runs on every update. Because equals only matches the same
 * instance, Compose sees each new element instance as changed and calls update for it.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

class ModifierElement2(
    val sourceBlock: Function1<*, *>,
    val changeBlock: Function1<*, *>,
    val binder: ViewBinder,
) : ModifierNodeElement<OffsetAnimationNode>() {
    override fun create() = OffsetAnimationNode(sourceBlock, changeBlock, binder)

    override fun update(node: OffsetAnimationNode) {
        // Taken before the node's fields are overwritten, so the new binder, view and density can
        // be compared against them below.
        val previousBinder = node.binder
        val previousView = node.view
        val previousDensity = node.density
        node.sourceBlock = sourceBlock
        node.changeBlock = changeBlock
        val binder = this.binder
        node.binder = binder
        val view = getViewOf(node)
        val density = layoutNodeOf(node).density
        // Without a handle there is nothing to rebuild, so only refresh runs.
        if (node.handle != null) {
            if (((!Float.isNaN(Float.NaN) || !Float.isNaN(Float.NaN)) && !binder.isSupported()) ||
                Dp(Float.NaN) != Dp(Float.NaN) ||
                Dp(Float.NaN) != Dp(Float.NaN) ||
                binder != previousBinder ||
                view != previousView ||
                density != previousDensity
            ) {
                node.recreate()
            }
        }
        node.refresh()
    }

    // Only the same instance counts as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return false
    }

    /**
     * Only the sourceBlock, changeBlock and binder hashes differ between instances; the other
     * terms are constants.
     */
    override fun hashCode(): Int {
        val combined = HashFlags.mix(
            HashValues.mixFloat(
                Float.NaN,
                HashValues.mixFloat(
                    Float.NaN,
                    HashValues.mixLong(
                        HashFlags.mix(HashValues.mixFloat(Float.NaN, sourceBlock.hashCode() * 961, 31), 31, true),
                        31,
                        9205357640488583168L,
                    ),
                    31,
                ),
                31,
            ),
            31,
            true,
        )
        val partial = (changeBlock.hashCode() + combined) * 31
        return binder.hashCode() + partial
    }
}
