package app.core;

/**
 * Layout modifier node that measures its content with constraints from computeSize. shouldScale
 * decides whether the incoming constraints still bound that result.
 */
public abstract class IntrinsicMeasureNode extends ModifierNode implements IntrinsicMeasurePolicy {
    public final int mode;

    public IntrinsicMeasureNode(int mode) {
        this.mode = mode;
    }

    public abstract long computeSize(IntrinsicMeasurable intrinsicMeasurable, long constraints);

    @Override
    public int minIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        // Both branches delegate the same way, so mode never changes intrinsic results; intrinsics
        // pass straight through to the wrapped content.
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.minHeight(width);
            default:
                return intrinsicMeasurable.minHeight(width);
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.minWidth(height);
            default:
                return intrinsicMeasurable.minWidth(height);
        }
    }

    @Override
    public TextLayout measure(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long constraints) {
        long computeSize = computeSize(intrinsicMeasurable, constraints);
        // When shouldScale is true, the computed constraints are coerced into the incoming ones.
        // Otherwise they are used as is and may exceed what the parent allows.
        MeasureBox measureBox = intrinsicMeasurable.measure(shouldScale() ? ConstraintUtils.constrain(constraints, computeSize) : computeSize);
        int width = measureBox.measuredWidth;
        int height = measureBox.measuredHeight;
        PlacementBlock placementBlock = new PlacementBlock(measureBox, 3);
        // The layout reports the child's measured size and no alignment lines.
        return measureScope.layout(width, height, EmptyMapHolder.EMPTY_MAP, placementBlock);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.maxHeight(width);
            default:
                return intrinsicMeasurable.maxHeight(width);
        }
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.maxWidth(height);
            default:
                return intrinsicMeasurable.maxWidth(height);
        }
    }

    public abstract boolean shouldScale();
}
