/*
 * Compose modifier element that carries three values onto a TripleKeyNode. Only create sets the
 * node's extra to InitialNodeState. Equality over all three values decides whether Compose calls
 * update on an existing node.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

private class TripleKeyAdapter<S>(
    private val first: KeyPart?,
    private val second: LazyValue,
    private val third: ForwardingStateProvider,
) : ModifierNodeElement<TripleKeyNode>() {

    override fun create(): TripleKeyNode {
        val node = TripleKeyNode(1)
        node.first = first
        node.second = second
        node.third = third
        // Only a newly created node gets the initial state; update() leaves it alone.
        node.extra = InitialNodeState
        return node
    }

    override fun update(node: TripleKeyNode) {
        node.first = first
        node.second = second
        node.third = third
    }

    override fun hashCode(): Int {
        // Combines the same three values that equals compares, with a null first counting as 0, so
        // equal elements hash alike.
        var result = third.hashCode()
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + second.hashCode()
        return result
    }

    // All three values take part in equality.
    override fun equals(other: Any?): Boolean {
        if (other !is TripleKeyAdapter<*>) return false
        return first == other.first && second == other.second && third == other.third
    }
}
