/*
 * Compose modifier element that keys its node by a string: create and update both copy the key
 * onto the node. Elements are equal when their keys are equal, so a changed key makes Compose call
 * update on the existing node.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

private class StringKeyAdapter(private val key: String) : ModifierNodeElement<StringKeyNode>() {
    override fun create(): StringKeyNode = StringKeyNode().also { it.key = key }
    override fun update(node: StringKeyNode) { node.key = key }
    override fun hashCode(): Int = key.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKeyAdapter) return false
        return key == other.key
    }
}
