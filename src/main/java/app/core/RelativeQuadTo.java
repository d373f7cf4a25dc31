/*
 * Immutable value of four float offsets, created as a ValueSpec with 1, whose equality, hash and
 * text all cover dx1, dy1, dx2 and dy2 in that order.
 */
package app.core;


public final class RelativeQuadTo extends ValueSpec {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float f, float f2, float f3, float f4) {
        super(1);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        // Each field is checked with Float.compare, so NaN matches NaN and 0.0 differs from -0.0;
        // the first unequal field ends the check.
        if (Float.compare(this.dx1, relativeQuadTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeQuadTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeQuadTo.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Begins with dx1's hash times 31, folds dy1 and then dx2 through Checks.hashFloat with
        // 31, and adds dy2's hash last.
        return Float.hashCode(this.dy2)
                + Checks.hashFloat(this.dx2, Checks.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return Utils.appendFloatChar(new StringBuilder("RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=")
                .append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
    }
}
