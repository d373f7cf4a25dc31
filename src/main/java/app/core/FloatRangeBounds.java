// Kotlin's float range (start..endInclusive, kotlin.ranges.ClosedFloatRange, not public) as the files use it: g = start, h = endInclusive; the range operations are the stdlib range's (RangesKt.rangeTo).
package app.core;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class FloatRangeBounds implements ClosedFloatingPointRange<Float> {
    /**
     * g and h keep the raw bounds; the getters return the same values boxed from range.
     */
    public final float g;
    public final float h;
    private final ClosedFloatingPointRange<Float> range;

    /**
     * Bounds are unchecked: start above end or a NaN bound gives an empty range, e.g. 2f..1f.
     */
    public FloatRangeBounds(float start, float endInclusive) {
        this.g = start;
        this.h = endInclusive;
        this.range = RangesKt.rangeTo(start, endInclusive);
    }

    @Override
    public Float getStart() {
        return range.getStart();
    }

    @Override
    public Float getEndInclusive() {
        return range.getEndInclusive();
    }

    /**
     * Inclusive at both ends, so a NaN value is never contained.
     */
    @Override
    public boolean contains(Float value) {
        return range.contains(value);
    }

    @Override
    public boolean isEmpty() {
        return range.isEmpty();
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return range.lessThanOrEquals(a, b);
    }

    /**
     * Another wrapper is unwrapped so the comparison runs between stdlib ranges: equal bounds
     * match, and any two empty ranges are equal.
     */
    @Override
    public boolean equals(Object other) {
        return range.equals(other instanceof FloatRangeBounds ? ((FloatRangeBounds) other).range : other);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
