/*
 * Holds the toolhead's minimum and maximum travel points as one value, with equality and hashing
 * over both points.
 */
package app.core;

import java.util.Objects;

/**
 * The toolhead's travel area in x and y, from Klipper's axis_minimum and axis_maximum.
 */
public final class AxisBounds {
    public final PrintPoint minimum;
    public final PrintPoint maximum;

    public AxisBounds(PrintPoint minimum, PrintPoint maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AxisBounds)) {
            return false;
        }
        AxisBounds other = (AxisBounds) obj;
        return Objects.equals(this.minimum, other.minimum)
                && Objects.equals(this.maximum, other.maximum);
    }

    public final int hashCode() {
        // Computes hash(minimum) * 31 + hash(maximum), matching equals. Objects.hashCode gives 0
        // for a null point, and equals treats two null points as equal.
        return (Objects.hashCode(this.minimum)) * 31 + Objects.hashCode(this.maximum);
    }

    public final String toString() {
        return "AxisBounds(minimum=" + this.minimum + ", maximum=" + this.maximum + ")";
    }
}
