/*
 * Value object holding a vertical offset dy, with equality, hash and text form all based on dy.
 */
package app.core;

public final class RelativeVerticalTo extends ValueSpec {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RelativeVerticalTo) {
                // Float.compare treats two NaN values as equal and 0.0 and -0.0 as different,
                // matching Float.hashCode.
                return Float.compare(this.dy, ((RelativeVerticalTo)other).dy) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return Utils.appendAndClose(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
