/*
 * Immutable relative move by (dx, dy) with value equality. equals uses Float.compare, so NaN
 * equals NaN and 0.0 differs from -0.0. hashCode is hash(dx) * 31 + hash(dy).
 */
package app.core;

/**
 * 相对移动，(dx, dy) 为位移量。
 */
public final class RelativeMoveTo extends ValueSpec {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeMoveTo)) return false;
        RelativeMoveTo move = (RelativeMoveTo) other;
        if (Float.compare(this.dx, move.dx) != 0) return false;
        return Float.compare(this.dy, move.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.dx) * 31;
        return Float.hashCode(this.dy) + result;
    }

    @Override
    public final String toString() {
        return Utils.appendAndClose(new StringBuilder("RelativeMoveTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
