/*
 * Immutable set of six float insets (start, top, end, bottom, inner start and inner end) with
 * field-by-field equality through DpMath.areEqual.
 */
package app.core;

public final class Insets6 {
    public final float bottom;
    public final float end;
    public final float innerEnd;
    public final float innerStart;
    public final float start;
    public final float top;

    public Insets6(float f, float f2, float f3, float f4, float f5, float f6) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        this.innerStart = f5;
        this.innerEnd = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Insets6)) {
            return false;
        }
        Insets6 insets6 = (Insets6) obj;
        return DpMath.areEqual(this.start, insets6.start) && DpMath.areEqual(this.top, insets6.top) && DpMath.areEqual(this.end, insets6.end) && DpMath.areEqual(this.bottom, insets6.bottom) && DpMath.areEqual(this.innerStart, insets6.innerStart) && DpMath.areEqual(this.innerEnd, insets6.innerEnd);
    }

    @Override
    public final int hashCode() {
        // The hash mixes start, top, end, bottom and innerEnd through Checks.hashStep but leaves
        // out innerStart, so insets that differ only in innerStart share a hash.
        return Float.hashCode(this.innerEnd) + Checks.hashStep(this.bottom, Checks.hashStep(this.end, Checks.hashStep(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
    }
}
