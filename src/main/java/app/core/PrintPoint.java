/*
 * Immutable point of two doubles with value equality, hashing and a readable toString.
 */
package app.core;

public final class PrintPoint {
    public final double x;
    public final double y;

    public PrintPoint(double d, double d2) {
        this.x = d;
        this.y = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintPoint)) {
            return false;
        }
        PrintPoint printPoint = (PrintPoint) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0;
        // hashCode uses Double.hashCode, which keeps the two consistent.
        return Double.compare(this.x, printPoint.x) == 0 && Double.compare(this.y, printPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.y) + (Double.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "PrintPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
