/*
 * Ties an ObjectNode to a callback and swaps in the new callback on update.
 */
package app.core

private class ObjectNodeElement(private val listener: NodeCallback) : NodeElement<ObjectNode>() {
    override fun createNode() = ObjectNode(listener)

    override fun updateNode(node: ObjectNode) {
        node.listener = listener
        // 节点已挂载时把当前值交给新的回调
        if (node.attached) {
            listener.dispatch(node.lastValue)
        }
    }

    /**
     * Equality goes by callback identity, so passing the same callback again counts as the same
     * element.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ObjectNodeElement && listener === other.listener
    override fun hashCode(): Int = listener.hashCode()
}
