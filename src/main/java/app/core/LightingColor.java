/*
 * Immutable four-channel light color with red, green, blue and white doubles and value equality.
 * clamped builds a copy with each channel limited to 0..1. isZero is true when no channel is above
 * zero.
 */
package app.core;

public final class LightingColor {
    public final double red;
    public final double green;
    public final double blue;
    public final double white;

    public LightingColor(double d, double d2, double d3, double d4) {
        this.red = d;
        this.green = d2;
        this.blue = d3;
        this.white = d4;
    }

    public static final double clamp(double d) {
        // NaN and both infinities become 0, so positive infinity gives 0 rather than 1. Finite
        // values go to coerceInDouble with bounds 0 and 1.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            return 0.0d;
        }
        return MathUtils.coerceInDouble(d, 0.0d, 1.0d);
    }

    public final boolean isZero() {
        // Negative channels count as zero. NaN fails every comparison, so a NaN channel makes this
        // false.
        return this.red <= 0.0d && this.green <= 0.0d && this.blue <= 0.0d && this.white <= 0.0d;
    }

    public final LightingColor clamped() {
        return new LightingColor(clamp(this.red), clamp(this.green), clamp(this.blue), clamp(this.white));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LightingColor)) {
            return false;
        }
        LightingColor other = (LightingColor) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals in line with Double.hashCode.
        return Double.compare(this.red, other.red) == 0 && Double.compare(this.green, other.green) == 0 && Double.compare(this.blue, other.blue) == 0 && Double.compare(this.white, other.white) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.white) + HashUtils.hashDouble(this.blue, HashUtils.hashDouble(this.green, Double.hashCode(this.red) * 31, 31), 31);
    }

    public final String toString() {
        return "LightingColor(red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ", white=" + this.white + ")";
    }
}
