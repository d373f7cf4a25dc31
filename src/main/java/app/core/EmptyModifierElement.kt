package app.core

import androidx.compose.ui.node.ModifierNodeElement

/**
 * 无状态的 [ModifierNodeElement]，更新节点时不做任何事。
 */
internal object EmptyModifierElement : ModifierNodeElement<EmptyModifierNode>() {
    override fun create(): EmptyModifierNode = EmptyModifierNode()
    override fun update(node: EmptyModifierNode) {}
    override fun equals(other: Any?): Boolean = other === this
    /**
     * A constant hash fits identity equality, since there is only one instance.
     */
    override fun hashCode(): Int = -659549572
}

/** The node the element creates: it holds nothing and adds nothing. */
internal class EmptyModifierNode : ModifierNode()
