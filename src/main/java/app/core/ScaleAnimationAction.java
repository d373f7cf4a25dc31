/*
 * Writes progress-bar range semantics, built from a stored value, range and step count, onto the
 * scope it is invoked with.
 */
package app.core;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * foundation's progressSemantics(value, valueRange, steps) block: writes a ProgressBarRangeInfo
 * under SemanticsProperties.ProgressBarRangeInfo on the scope it is given.
 */
public final class ScaleAnimationAction implements Callback {
    /**
     * Passed as the step count of the range info, not used as a time.
     */
    public final int duration;
    public final float scale;
    public final ClosedFloatingPointRange target;

    public ScaleAnimationAction(float f, ClosedFloatingPointRange floatRange, int i) {
        this.scale = f;
        this.target = floatRange;
        this.duration = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ScaleScope scaleScope = ScaleScope.of(obj);
        ClosedFloatingPointRange floatRange = this.target;
        // The value is clamped into the range first, so 1.5 with range 0..1 becomes 1.0; an empty
        // range makes coerceIn throw IllegalArgumentException.
        ProgressBarRangeInfo scaleContent = new ProgressBarRangeInfo(((Number) RangesKt.coerceIn((Comparable) Float.valueOf(this.scale), floatRange)).floatValue(), floatRange, this.duration);
        SemanticsPropertyKey scaleKey = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
        scaleScope.set(scaleKey, scaleContent);
        return Unit.INSTANCE;
    }
}
