/*
 * An immutable value of three doubles (hue, saturation and value) whose equality, hash and text
 * form are all built from the three fields.
 */
package app.core;

public final class HsvColor {
    public final double hue;
    public final double saturation;
    public final double value;

    public HsvColor(double hue, double saturation, double value) {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HsvColor)) {
            return false;
        }
        HsvColor hsvColor = (HsvColor) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode.
        if (Double.compare(this.hue, hsvColor.hue) != 0) {
            return false;
        }
        return Double.compare(this.saturation, hsvColor.saturation) == 0 && Double.compare(this.value, hsvColor.value) == 0;
    }

    /**
     * The hue hash times 31 is folded with the saturation through HashUtils.hashDouble, and the
     * value's hash is added last.
     */
    public final int hashCode() {
        return Double.hashCode(this.value) + HashUtils.hashDouble(this.saturation, Double.hashCode(this.hue) * 31, 31);
    }

    public final String toString() {
        return "LightingHsv(hue=" + this.hue + ", saturation=" + this.saturation + ", value=" + this.value + ")";
    }
}
