/*
 * A path step holding a relative horizontal offset dx, passing 3 to ValueSpec, compared by value.
 */
package app.core;

public final class RelativeHorizontalTo extends ValueSpec {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and 0.0f unequal to -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return Utils.appendFloatChar(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
    }
}
