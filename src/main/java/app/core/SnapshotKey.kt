/*
 * Describes a ViewAttachModifier bound to a ModifierKey: create gives a new node the shared helper
 * and the source, and update swaps in a new source. Equality and hash follow the source object's
 * identity.
 */
package app.core

internal class SnapshotKey(val source: ModifierKey) :
    NodeElement<ViewAttachModifier>() {
    override fun create(): ViewAttachModifier = ViewAttachModifier(PrintDeckUtils.sharedHelper).apply {
        holder = source
    }

    override fun update(node: ViewAttachModifier) {
        // When the source is the same object, update does nothing.
        if (node.holder !== source) {
            node.holder = source
            val owner = node.owner
            if (owner != null) {
                val tracked = node.tracked
                val current = owner.current
                // Only re-publish when the owner's value differs from the one already tracked
                if (current != tracked) {
                    node.tracked = current
                    node.invalidate()
                }
            }
        }
    }

    override fun hashCode(): Int = source.hashCode()

    override fun equals(other: Any?): Boolean = (this === other) || (other is SnapshotKey && source === other.source)
}
