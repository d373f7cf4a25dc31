/*
 * Builds and updates a PaddingNode from four fixed edge values. The node is always marked
 * RTL-aware, so left and right are written as start and end. Equality compares each edge as Dp.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

internal class PaddingElement(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
) : ModifierNodeElement<PaddingNode>() {

    init {
        // Each edge must be zero or above, but NaN is let through. For example, -1f fails while
        // Float.NaN passes.
        require(
            (left >= 0f || left.isNaN()) &&
            (top >= 0f || top.isNaN()) &&
            (right >= 0f || right.isNaN()) &&
            (bottom >= 0f || bottom.isNaN())
        ) { "Padding must be non-negative" }
    }

    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.start = left
        node.top = top
        node.end = right
        node.bottom = bottom
        node.rtlAware = true
        return node
    }

    /**
     * Rewrites every field the same way create does, so a reused node takes the new values.
     */
    override fun update(node: PaddingNode) {
        node.start = left
        node.top = top
        node.end = right
        node.bottom = bottom
        node.rtlAware = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingElement) return false

        if (Dp(left) != Dp(other.left)) return false
        if (Dp(top) != Dp(other.top)) return false
        if (Dp(right) != Dp(other.right)) return false
        if (Dp(bottom) != Dp(other.bottom)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        // The final term stands for the constant rtlAware flag.
        return 31 * result + true.hashCode()
    }
}
