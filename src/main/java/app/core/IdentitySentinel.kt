package app.core

import androidx.compose.ui.node.ModifierNodeElement

object IdentitySentinel : ModifierNodeElement<MinimumSizeModifier>() {
    override fun create(): MinimumSizeModifier = MinimumSizeModifier()
    /**
     * Nothing to update because the element carries no state.
     */
    override fun update(node: MinimumSizeModifier) {}

    // Single shared instance; it is equal only to itself.
    override fun equals(other: Any?): Boolean = other === this
    /**
     * Identity hash matches the identity-based equals.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
}
