package app.core;

import app.core.dK;

/**
 * Measure reports the child's own measured size. The width, height and clipEnabled fields are not
 * read here.
 */
public final class FixedSizeLayoutNode extends ModifierNode implements IntrinsicMeasurePolicy {
    public float width;
    public float height;
    public boolean clipEnabled;

    @Override
    public TextLayout measure(MeasureContext measureScope, MeasurableChild measurable, long constraints) {
        MeasureBox placeable = measurable.measure(constraints);

        int measuredWidth = placeable.width;
        int measuredHeight = placeable.height;

        DispatchFunction6 placementBlock = new DispatchFunction6(12, this, placeable);

        // Placement runs later in the DispatchFunction6 block with code 12.
        return measureScope.layout(measuredWidth, measuredHeight, dK.g, placementBlock);
    }

    @Override
    public boolean isLookahead() {
        return false;
    }
}
