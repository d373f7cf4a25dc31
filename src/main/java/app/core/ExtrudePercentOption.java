// The value editor's target for the extrusion (flow) multiplier: the starting percent and the bounds the printer accepts.
package app.core;

/**
 * Extrusion multiplier entry measured in percent, whose count is the starting percentage and
 * whose input is bounded by minValue and maxValue, both inclusive.
 */
public final class ExtrudePercentOption implements Labeled {
    public final int initialPercent;
    public final int minValue;
    public final int maxValue;

    public ExtrudePercentOption(int initialPercent, int minValue, int maxValue) {
        this.initialPercent = initialPercent;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final int getCount() {
        return this.initialPercent;
    }

    /** Digits the input takes: those of the upper bound, never fewer than 3. */
    @Override
    public final int getIndex() {
        return Math.max(3, String.valueOf(this.maxValue).length());
    }

    @Override
    public final String getTitle() {
        return "挤出倍率";
    }

    @Override
    public final String getColorHex() {
        return "%";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtrudePercentOption)) {
            return false;
        }
        ExtrudePercentOption that = (ExtrudePercentOption) other;
        return this.initialPercent == that.initialPercent && this.minValue == that.minValue && this.maxValue == that.maxValue;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.initialPercent) * 31 + Integer.hashCode(this.minValue)) * 31 + Integer.hashCode(this.maxValue);
    }

    @Override
    public final String toString() {
        return "ExtrudePercent(initialPercent=" + this.initialPercent + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ")";
    }
}
