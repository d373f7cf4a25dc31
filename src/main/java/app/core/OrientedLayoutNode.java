/*
 * Layout node that measures its child with the incoming maximum bounds but keeps the incoming
 * minimum on only one axis. It then reports a size clamped to the original constraints and places
 * the child through a PlacementLambda.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public final class OrientedLayoutNode extends PackedLayoutNode {
    public LayoutOrientation orientation;
    public ComposeContentAction alignment;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Vertical orientation keeps the minimum width and horizontal keeps the minimum height.
        // The other minimum drops to 0, so the child may be smaller on that axis.
        int minWidth = this.orientation == LayoutOrientation.Vertical ? ConstraintsUtil.minWidth(constraints) : 0;
        int minHeight = this.orientation == LayoutOrientation.Horizontal ? ConstraintsUtil.minHeight(constraints) : 0;
        Placeable placeable = Measurables.measure(measurable, ConstraintsFactory.fixed(minWidth, ConstraintsUtil.maxWidth(constraints), minHeight, ConstraintsUtil.maxHeight(constraints)));
        // The child's size is clamped back into the original constraints: a child 40 wide under
        // min 60 and max 200 reports 60.
        int width = ExtensionsKt.coerceIn(placeable.getWidth(), ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints));
        int height = ExtensionsKt.coerceIn(placeable.getHeight(), ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints));
        PlacementLambda placement = new PlacementLambda(this, width, placeable, height, measureScope);
        return measureScope.layout(width, height, EmptyMapHolder.EMPTY_MAP, placement);
    }
}
