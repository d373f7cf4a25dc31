package app.core;

import androidx.compose.foundation.layout.LayoutOrientation;

public final class OrientedLayoutNode extends ModifierNode implements LayoutNodeModifier {
    public LayoutOrientation orientation;
    public ComposeContentAction alignment;

    @Override
    public final MeasureBox measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Vertical keeps the incoming minimum width and horizontal keeps the minimum height. The
        // other minimum drops to zero, so the child may be smaller on that axis.
        int minWidth = this.orientation == LayoutOrientation.Vertical ? ConstraintsUtil.minWidth(constraints) : 0;
        int minHeight = this.orientation == LayoutOrientation.Horizontal ? ConstraintsUtil.minHeight(constraints) : 0;
        Placeable placeable = measurable.measure(ConstraintsFactory.fixed(minWidth, ConstraintsUtil.maxWidth(constraints), minHeight, ConstraintsUtil.maxHeight(constraints)));
        // The reported size is clamped back into the constraints even if the child measured
        // outside them.
        int width = ExtensionsKt.coerceIn(placeable.width, ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints));
        int height = ExtensionsKt.coerceIn(placeable.height, ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints));
        PlacementLambda placement = new PlacementLambda(this, width, placeable, height, measureScope);
        return measureScope.layout(width, height, EmptyMapHolder.EMPTY_MAP, placement);
    }
}
