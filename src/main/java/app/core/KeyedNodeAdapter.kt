/*
 * Wraps a callback so it can be placed in a ClearTaskNode. g creates a node holding the callback,
 * and h writes the callback into an existing node. Equality follows the callback's identity.
 */
package app.core

internal class KeyedNodeAdapter(
    public val key: (Any?) -> Unit
) : Nd0<ClearTaskNode>() {
    override fun g(): ClearTaskNode {
        val node = ClearTaskNode()
        node.task = key
        return node
    }

    override fun h(node: ClearTaskNode) {
        node.task = key
    }

    /**
     * Consistent with equals: the same callback instance always gives the same hash.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    // Elements are equal only when they wrap the very same callback instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedNodeAdapter) return false
        val otherKey = other.key
        return this.key === otherKey
    }
}
