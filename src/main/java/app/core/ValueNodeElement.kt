/*
 * Elements are equal exactly when their keys are equal, and hashCode comes from the key. update
 * writes a differing key into the existing node and calls onKeyChanged, and does nothing when the
 * key is equal.
 */
package app.core

/**
 * 按 key 比较相等性的 [ModifierNodeElement]。
 */
internal class ValueNodeElement(val key: ModifierNodeCore) : ModifierNodeElement<InsetsNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        return other.key == key
    }

    override fun create(): InsetsNode = InsetsNode(key)

    override fun update(node: InsetsNode) {
        val current = node.key
        if (key != current) {
            node.key = key
            node.onKeyChanged()
        }
    }

    override fun hashCode(): Int = key.hashCode()
}
