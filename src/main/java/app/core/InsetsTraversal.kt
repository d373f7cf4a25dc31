/*
 * Traversal callback with two modes chosen by kind. A nonzero kind copies the first visited node's
 * v into node.u and returns false to stop. Kind 0 pushes node.v into each visited descendant's u,
 * calls r0 only on a change, and skips that descendant's subtree.
 */
package app.core

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class InsetsTraversal(
    private val node: InsetsConsumingModifierNode,
    private val kind: Int,
) : (TraversableNode) -> Any {

    override fun invoke(o: TraversableNode): Any {
        if (kind != 0) {
            // Take the insets of the nearest ancestor and stop there.
            node.u = (o as InsetsConsumingModifierNode).v
            return false
        }

        val consumer = o as InsetsConsumingModifierNode
        val childInsets = node.v
        if (consumer.u != childInsets) {
            consumer.u = childInsets
            consumer.r0()
        }
        return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
    }
}
