/*
 * Holds the relative (dx, dy) pair of one path segment as a value type, whose text form is
 * RelativeReflectiveQuadTo.
 */
package app.core;

public final class RelativeQuadToSegment extends ValueSpec {
    public final float dx;
    public final float dy;

    public RelativeQuadToSegment(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadToSegment)) {
            return false;
        }
        RelativeQuadToSegment relativeQuadToSegment = (RelativeQuadToSegment) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as unequal to -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.dx, relativeQuadToSegment.dx) == 0 && Float.compare(this.dy, relativeQuadToSegment.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.dx) * 31) + Float.hashCode(this.dy);
    }
}
