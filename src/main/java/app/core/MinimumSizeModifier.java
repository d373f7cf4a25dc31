package app.core;

import androidx.compose.ui.unit.Dp;

public final class MinimumSizeModifier extends ModifierNode implements Observable, IntrinsicMeasurePolicy {
    @Override
    public final TextLayout measure(MeasureScope scope, Measurable measurable, long j) {
        int minPx = 0;
        float f = ((Dp) ProfileInstallerUtils.readCompositionLocal(this, SizeLocals.minimumSize)).getValue();
        float zero = 0;
        // A negative minimum is treated as 0.
        if (f < zero) {
            f = zero;
        }
        MeasureBox placeable = measurable.measure(j);
        // The minimum applies only while attached and for a positive, non-NaN size. For example, a
        // child measured 30x60 with a 48 px minimum lays out at 48x60.
        boolean z = attached && !Float.isNaN(f) && DpMath.compare(f, zero) > 0;
        if (!Float.isNaN(f)) {
            minPx = scope.roundToPx(f);
        }
        int width;
        if (z) {
            width = Math.max(placeable.measuredWidth, minPx);
        } else {
            width = placeable.measuredWidth;
        }
        int height;
        if (z) {
            height = Math.max(placeable.measuredHeight, minPx);
        } else {
            height = placeable.measuredHeight;
        }
        return scope.layout(width, height, EmptyMapHolder.EMPTY, new Placement(width, placeable, height));
    }
}
