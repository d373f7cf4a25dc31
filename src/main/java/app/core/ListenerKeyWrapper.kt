/*
 * Exposes a DragHandler's dragNode as a modifier element; update does nothing, equality is
 * identity-only, and hashCode follows that node.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

class ListenerKeyWrapper(private val source: DragHandler) : ModifierNodeElement<DragListenerNode>() {
    override fun create() = source.dragNode

    override fun update(node: DragListenerNode) {}
    override fun hashCode(): Int = source.dragNode.hashCode()

    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
