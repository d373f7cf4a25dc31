/*
 * A Compose modifier element that creates or updates a ZIndexModifier with a fixed zIndex.
 * Equality uses Float.compareTo, so NaN equals NaN and 0.0 differs from -0.0, consistent with
 * hashCode.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

class ZIndexElement(
    val zIndex: Float,
) : ModifierNodeElement<ZIndexModifier>() {
    override fun create(): ZIndexModifier = ZIndexModifier().also { it.zIndex = zIndex }

    override fun update(node: ZIndexModifier) {
        node.zIndex = zIndex
    }

    override fun hashCode(): Int = zIndex.hashCode()

    override fun equals(other: Any?): Boolean =
        other is ZIndexElement && zIndex.compareTo(other.zIndex) == 0

    override fun toString(): String = "ZIndexElement(zIndex=$zIndex)"
}
