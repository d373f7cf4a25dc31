/*
 * Immutable snapshot of a light: an output level plus red, green, blue and white channel values.
 * It provides value equality, hashing and two checks for whether anything, or any colour channel,
 * is above zero.
 */
package app.core;

public final class LightingState {
    public final double outputValue;
    public final double red;
    public final double green;
    public final double blue;
    public final double white;

    /**
     * All five values are zero, so this instance is neither active nor colour-capable.
     */
    public LightingState() {
        this(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public String toString() {
        return "LightingState(outputValue=" + this.outputValue + ", red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ", white=" + this.white + ")";
    }

    @Override
    public int hashCode() {
        // The hash folds outputValue, red, green and blue through HashUtils.hashDouble, each step
        // multiplied by 31, and adds white's hash unmultiplied at the end.
        return HashUtils.hashDouble(this.blue, HashUtils.hashDouble(this.green, HashUtils.hashDouble(this.red, Double.hashCode(this.outputValue) * 31, 31), 31), 31) + Double.hashCode(this.white);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LightingState)) {
            return false;
        } else {
            LightingState that = (LightingState)other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. equals
            // follows those rules, and hashCode agrees with them through Double.hashCode.
            if (Double.compare(this.outputValue, that.outputValue) != 0) {
                return false;
            } else if (Double.compare(this.red, that.red) != 0) {
                return false;
            } else if (Double.compare(this.green, that.green) != 0) {
                return false;
            } else if (Double.compare(this.blue, that.blue) != 0) {
                return false;
            } else {
                return Double.compare(this.white, that.white) == 0;
            }
        }
    }

    public LightingState(double outputValue, double red, double green, double blue, double white) {
        this.outputValue = outputValue;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.white = white;
    }

    public final boolean isActive() {
        // Only strictly positive values count. Zero, negative and NaN values all leave the light
        // inactive.
        return this.outputValue > 0.0D || this.red > 0.0D || this.green > 0.0D || this.blue > 0.0D || this.white > 0.0D;
    }

    /** Whether the light reports colour channels (any of red, green, blue or white lit), not only a level. */
    public final boolean supportsColor() {
        // outputValue is ignored here. For example, outputValue 0.8 with all channels at 0 is
        // active but does not support colour.
        return this.red > 0.0D || this.green > 0.0D || this.blue > 0.0D || this.white > 0.0D;
    }
}
