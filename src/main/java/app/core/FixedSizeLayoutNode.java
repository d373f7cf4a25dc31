/*
 * Measures its single child with the incoming constraints unchanged and reports the child's
 * measured width and height as its own layout size. Placement is done by a DispatchFunction6 of
 * variant 12 that holds this node and the placeable. getShouldAutoInvalidate returns false.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import app.core.dK;

public final class FixedSizeLayoutNode extends PackedLayoutNode {
    public float width;
    public float height;
    public boolean clipEnabled;

    @Override
    public MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Placeable placeable = Measurables.measure(measurable, constraints);

        int measuredWidth = placeable.getWidth();
        int measuredHeight = placeable.getHeight();

        DispatchFunction6 placementBlock = new DispatchFunction6(12, this, placeable);

        return measureScope.layout(measuredWidth, measuredHeight, dK.g, placementBlock);
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        return false;
    }
}
