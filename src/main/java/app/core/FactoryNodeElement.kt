/*
 * Compose modifier element whose node wraps one child node that factory builds from key.
 */
package app.core

/**
 * Modifier element whose node delegates to a child built by [factory] for [key].
 */
private class FactoryNodeElement(
    private val key: EventChannelHolder,
    private val factory: NodeFactory,
) : ModifierNodeElement<FactoryModifierNode>() {
    override fun create(): FactoryModifierNode =
        FactoryModifierNode().also {
            val child = factory.createNode(key)
            it.node = child
            it.attachChild(child)
        }

    override fun update(node: FactoryModifierNode) {
        // Every update builds a new child and swaps it in, detaching the previous child first;
        // update runs only when key or factory differs, as equals below decides.
        val next = factory.createNode(key)
        val previous = node.node
        node.detachChild(previous)
        node.node = next
        node.attachChild(next)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is FactoryNodeElement && key == other.key && factory == other.factory)
}
