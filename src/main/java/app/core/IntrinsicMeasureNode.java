/*
 * Layout node that measures its one child with a size the subclass computes, optionally reconciled
 * with the incoming constraints, then reports the child's size and places it. The intrinsic min
 * and max queries go straight to the child with the same width or height. In both branches of each
 * switch the child is called the same way, so only computeSize and shouldScale change how this
 * node behaves.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public abstract class IntrinsicMeasureNode extends PackedLayoutNode {
    /**
     * Read by the four intrinsic switches; every case, including default, returns the same child
     * query, so the value does not change those results.
     */
    public final int mode;

    public IntrinsicMeasureNode(int mode) {
        this.mode = mode;
    }

    /**
     * Called once at the start of every measure pass with the incoming constraints; the result is
     * used as the child's packed constraints.
     */
    public abstract long computeSize(IntrinsicMeasurable intrinsicMeasurable, long constraints);

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.minIntrinsicHeight(width);
            default:
                return intrinsicMeasurable.minIntrinsicHeight(width);
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.minIntrinsicWidth(height);
            default:
                return intrinsicMeasurable.minIntrinsicWidth(height);
        }
    }

    @Override
    public MeasureResult measure(MeasureScope measureScope, Measurable intrinsicMeasurable, long constraints) {
        long computeSize = computeSize(intrinsicMeasurable, constraints);
        // When shouldScale() is true the computed value goes through ConstraintUtils.constrain
        // together with the incoming constraints before the child is measured; when it is false
        // the child gets the computed value unchanged.
        Placeable measureBox = Measurables.measure(intrinsicMeasurable, shouldScale() ? ConstraintUtils.constrain(constraints, computeSize) : computeSize);
        int width = measureBox.getWidth();
        int height = measureBox.getHeight();
        // The layout is exactly the child's measured width and height, so this node adds no
        // padding; the child is placed by a PlacementBlock that holds it.
        PlacementBlock placementBlock = new PlacementBlock(measureBox, 3);
        return measureScope.layout(width, height, EmptyMapHolder.EMPTY_MAP, placementBlock);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.maxIntrinsicHeight(width);
            default:
                return intrinsicMeasurable.maxIntrinsicHeight(width);
        }
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        switch (this.mode) {
            case 0:
                return intrinsicMeasurable.maxIntrinsicWidth(height);
            default:
                return intrinsicMeasurable.maxIntrinsicWidth(height);
        }
    }

    /**
     * Read in measure on every pass to decide whether computeSize's result is combined with the
     * incoming constraints.
     */
    public abstract boolean shouldScale();
}
