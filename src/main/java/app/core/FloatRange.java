package app.core;

/**
 * A numeric range an ONVIF camera reports (a PTZ space's XRange, an imaging setting's Min/Max).
 * Bounds are finite with min not above max.
 */
public final class FloatRange {
    public final double min;
    public final double max;

    public FloatRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public final double span() {
        return this.max - this.min;
    }

    public final boolean contains(double value) {
        return value >= this.min && value <= this.max;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRange)) {
            return false;
        }
        FloatRange other = (FloatRange) obj;
        return Double.compare(this.min, other.min) == 0 && Double.compare(this.max, other.max) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.max) + (Double.hashCode(this.min) * 31);
    }

    @Override
    public final String toString() {
        return "FloatRange(min=" + this.min + ", max=" + this.max + ")";
    }
}
