/*
 * Wraps an AvatarRepository so it can be placed in a ListenerNode. g creates a node holding the
 * repository, and h writes it into an existing node. Equality follows the repository's identity.
 */
package app.core

internal class ListenerNodeAdapter(
    public val key: AvatarRepository
) : Nd0<ListenerNode>() {
    override fun g(): ListenerNode {
        val node = ListenerNode()
        node.repository = key
        return node
    }

    override fun h(node: ListenerNode) {
        node.repository = key
    }

    /**
     * Consistent with equals: the same repository instance always gives the same hash.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    // Elements are equal only when they wrap the very same instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListenerNodeAdapter) return false
        val otherKey = other.key
        return this.key === otherKey
    }
}
