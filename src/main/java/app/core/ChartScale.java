/*
 * Compared, hashed and printed by its three final fields, so two scales built from equal numbers
 * and equal tick lists act the same as map keys.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * Vertical scale of the temperature chart: axis minimum and maximum and the tick values.
 */
public final class ChartScale {
    public final double min;
    public final double max;
    public final List<Double> ticks;

    public ChartScale(double min, double max, List<Double> ticks) {
        this.min = min;
        this.max = max;
        this.ticks = ticks;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartScale)) {
            return false;
        }
        ChartScale other = (ChartScale) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==. A null ticks
        // list on both sides still matches.
        return Double.compare(this.min, other.min) == 0
                && Double.compare(this.max, other.max) == 0
                && Objects.equals(this.ticks, other.ticks);
    }

    public final int hashCode() {
        // Agrees with equals, because Double.hashCode hashes the same bits that Double.compare
        // tests.
        return ((Double.hashCode(this.min)) * 31 + Double.hashCode(this.max)) * 31 + Objects.hashCode(this.ticks);
    }

    public final String toString() {
        return "ChartScale(min=" + this.min + ", max=" + this.max + ", ticks=" + this.ticks + ")";
    }
}
