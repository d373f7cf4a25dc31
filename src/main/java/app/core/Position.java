/*
 * An immutable x, y bed position in millimetres with value equality over both coordinates.
 */
package app.core;

/**
 * An x, y position on the bed in mm (bed mesh bounds).
 */
public final class Position {
    public final double x;
    public final double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position other = (Position) obj;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which matches
        // Double.hashCode, so equal positions hash alike.
        return Double.compare(this.x, other.x) == 0
                && Double.compare(this.y, other.y) == 0;
    }

    public final int hashCode() {
        return (Double.hashCode(this.x)) * 31 + Double.hashCode(this.y);
    }

    public final String toString() {
        return "MeshPosition(x=" + this.x + ", y=" + this.y + ")";
    }
}
