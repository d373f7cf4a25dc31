/*
 * A value type for the matrix figures: equality, hash and text all go by the three doubles, and
 * range is kept as passed, not worked out from max and min.
 */
package app.core;

/**
 * Lowest and highest value of a bed mesh matrix and the range between them, in mm.
 */
public final class Summary {
    public final double min;
    public final double max;
    public final double range;

    public Summary(double min, double max, double range) {
        this.min = min;
        this.max = max;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Summary)) {
            return false;
        }
        Summary other = (Summary) obj;
        // Double.compare, unlike ==, counts NaN equal to NaN and 0.0 unequal to -0.0, which
        // matches the Double.hashCode used below.
        return Double.compare(this.min, other.min) == 0
                && Double.compare(this.max, other.max) == 0
                && Double.compare(this.range, other.range) == 0;
    }

    public final int hashCode() {
        return ((Double.hashCode(this.min)) * 31 + Double.hashCode(this.max)) * 31 + Double.hashCode(this.range);
    }

    public final String toString() {
        return "MatrixSummary(min=" + this.min + ", max=" + this.max + ", range=" + this.range + ")";
    }
}
