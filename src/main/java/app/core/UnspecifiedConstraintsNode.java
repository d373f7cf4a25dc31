/*
 * Layout node that enforces minimum width and height on its single child. Each minimum is
 * converted to pixels through the scope's density, and NaN means that no minimum is set. The
 * intrinsic queries raise the child's reported size to the minimum. Measure, by contrast, raises
 * the minimum constraint only when the incoming minimum is zero, clamps it to the incoming
 * maximum, and then lays out at the child's measured size.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

// Applies the minimum sizes only where the incoming constraints leave them at zero
public final class UnspecifiedConstraintsNode extends PackedLayoutNode {
    /**
     * NaN disables the height minimum, so the child's own values pass through.
     */
    public float minHeight;
    public float minWidth;

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        int intrinsicHeight = measurable.minIntrinsicHeight(i);
        // An unset minimum becomes 0 and never lifts the child's value; a child reporting 30 with
        // a minimum that rounds to 48 yields 48.
        int minHeightPx = !Float.isNaN(this.minHeight) ? Density.of(scope).roundToPx(this.minHeight) : 0;
        return intrinsicHeight < minHeightPx ? minHeightPx : intrinsicHeight;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        int intrinsicWidth = measurable.minIntrinsicWidth(i);
        int minWidthPx = !Float.isNaN(this.minWidth) ? Density.of(scope).roundToPx(this.minWidth) : 0;
        return intrinsicWidth < minWidthPx ? minWidthPx : intrinsicWidth;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        int minWidthPx;
        // A nonzero incoming minimum wins even when it is smaller; an incoming 10 with a 48-pixel
        // minWidth stays 10.
        if (Float.isNaN(this.minWidth) || ConstraintsUtil.minWidth(j) != 0) {
            minWidthPx = ConstraintsUtil.minWidth(j);
        } else {
            minWidthPx = Density.of(scope).roundToPx(this.minWidth);
            int i = ConstraintsUtil.maxWidth(j);
            // Clamping to the range 0 to max keeps min no greater than max; 48 pixels against a
            // max of 40 becomes 40.
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            if (minWidthPx > i) {
                minWidthPx = i;
            }
        }
        int maxWidth = ConstraintsUtil.maxWidth(j);
        int minHeightPx;
        if (Float.isNaN(this.minHeight) || ConstraintsUtil.minHeight(j) != 0) {
            minHeightPx = ConstraintsUtil.minHeight(j);
        } else {
            minHeightPx = Density.of(scope).roundToPx(this.minHeight);
            int i2 = ConstraintsUtil.maxHeight(j);
            if (!(minHeightPx >= 0)) {
                minHeightPx = 0;
            }
            if (minHeightPx > i2) {
                minHeightPx = i2;
            }
        }
        // Maximum bounds pass through unchanged; only the minimums may differ from the incoming
        // constraints.
        Placeable placeable = Measurables.measure(measurable, ConstraintsFactory.create(minWidthPx, maxWidth, minHeightPx, ConstraintsUtil.maxHeight(j)));
        // The node reports exactly the child's measured size.
        return scope.layout(placeable.getWidth(), placeable.getHeight(), dK.g, new PlacementBlock(placeable, 3));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        int maxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        // Applies the same floor as minIntrinsicHeight, but to the child's max intrinsic height.
        int minHeightPx = !Float.isNaN(this.minHeight) ? Density.of(scope).roundToPx(this.minHeight) : 0;
        return maxIntrinsicHeight < minHeightPx ? minHeightPx : maxIntrinsicHeight;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        // Applies the same floor to the max intrinsic width, reading 0 when minWidth is NaN.
        int minWidthPx = !Float.isNaN(this.minWidth) ? Density.of(scope).roundToPx(this.minWidth) : 0;
        return maxIntrinsicWidth < minWidthPx ? minWidthPx : maxIntrinsicWidth;
    }
}
