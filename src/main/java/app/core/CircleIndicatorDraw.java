/*
 * Draws a filled circle for an indicator. The colour comes from the ring colours for the selected
 * flag, and the radius is half the shared circle size.
 */
package app.core;

public final class CircleIndicatorDraw extends LambdaBase implements ComposeContentAction {
    public final IndicatorColors $ring;
    public final boolean $selected;

    public CircleIndicatorDraw(IndicatorColors colors, boolean selected) {
        super(2);
        this.$ring = colors;
        this.$selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DrawingScope drawScope = DrawingScope.of(obj);
        long offset = ((PackedOffset) obj2).packedValue;
        IndicatorSizes sizeSpec = IndicatorSizes.INSTANCE;
        // The second argument is an offset packed into a long and used as the centre. The circle
        // size goes through the draw scope's toPx before being halved.
        DrawingScope.drawCircle(drawScope, this.$ring.colorFor(this.$selected, true), drawScope.toPx(IndicatorSizes.circleSize) / 2.0f, offset, null, 120);
        return UnitValue.INSTANCE;
    }
}
