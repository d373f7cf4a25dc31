/*
 * A Compose modifier element that creates a PaddingModifier node holding the Theme key. Equality
 * and hash use only key, so equal keys skip update.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

class ValueKey(private val key: Theme) : ModifierNodeElement<PaddingModifier>() {
    override fun create(): PaddingModifier = PaddingModifier().apply { this.padding = this@ValueKey.key }
    override fun update(node: PaddingModifier) { node.padding = key }
    override fun hashCode(): Int = key.hashCode()
    override fun equals(other: Any?): Boolean = other is ValueKey && key == other.key
}
