// The wrap-content node's placement block (foundation's WrapContentNode layout block) under the name OrientedLayoutNode constructs.
package app.core

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Places the child where the node's alignment puts it within the wrapper: the alignment gets the space left over
 * (wrapper size minus the child's size) and the layout direction, and returns the child's offset.
 */
class PlacementLambda(
    private val node: OrientedLayoutNode,
    private val width: Int,
    private val placeable: Placeable,
    private val height: Int,
    private val scope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val position = node.alignment.invoke(
            IntSize(width - placeable.width, height - placeable.height),
            scope.layoutDirection,
        ) as IntOffset
        with(placementScope) { placeable.place(position) }
    }
}
