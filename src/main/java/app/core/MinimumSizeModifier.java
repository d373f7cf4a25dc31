/*
 * Enforces a minimum size taken from a Dp composition local. The child is measured with the
 * incoming constraints, and the reported width and height are each raised to at least the minimum
 * when it applies. The result's placement is handed to a Placement built from the final size and
 * the measured child.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.unit.Dp;

public final class MinimumSizeModifier extends PackedLayoutNode implements CompositionLocalConsumerModifierNode {
    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        int minPx = 0;
        float f = ((Dp) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, wt.e)).getValue();
        float zero = 0;
        // Negative values are treated as 0. NaN passes this check and then turns the minimum off
        // below.
        if (f < zero) {
            f = zero;
        }
        Placeable placeable = Measurables.measure(measurable, j);
        // The minimum applies only while the node is attached and the value is above zero. For
        // example, 48 dp at density 2 gives 96 px, so a 40×120 child reports 96×120.
        boolean z = isAttached() && !Float.isNaN(f) && DpMath.compare(f, zero) > 0;
        if (!Float.isNaN(f)) {
            minPx = Density.of(scope).roundToPx(f);
        }
        int width;
        if (z) {
            width = Math.max(placeable.getWidth(), minPx);
        } else {
            width = placeable.getWidth();
        }
        int height;
        if (z) {
            height = Math.max(placeable.getHeight(), minPx);
        } else {
            height = placeable.getHeight();
        }
        return scope.layout(width, height, EmptyMapHolder.EMPTY, new Placement(width, placeable, height));
    }
}
