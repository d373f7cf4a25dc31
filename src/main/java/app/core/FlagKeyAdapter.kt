/*
 * Compose modifier element that gives its node the owner and a true flag, both on create and on
 * update. Two elements are equal only when they hold the very same owner object.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

private class FlagKeyAdapter(private val owner: FlagOwner) :
    ModifierNodeElement<FlagKeyNode>() {
    override fun create(): FlagKeyNode =
        FlagKeyNode(0).also { it.owner = owner; it.flag = true }
    override fun update(node: FlagKeyNode) {
        node.owner = owner; node.flag = true
    }
    override fun hashCode(): Int = 31 * owner.hashCode() + true.hashCode()
    override fun equals(other: Any?): Boolean =
        this === other || (other is FlagKeyAdapter && owner === other.owner)
}
