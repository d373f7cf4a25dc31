/*
 * Immutable holder of four long color values. Equality is slot by slot through
 * ColorValue.valuesEqual, and the hash combines all four slots. withOverrides returns a copy in
 * which only the slots whose argument is not 16 are replaced.
 */
package app.core;

public final class ColorValues {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorValues(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    // A value of 16 keeps the current color.
    public final ColorValues withOverrides(long j, long j2, long j3, long j4) {
        long j5 = this.first;
        long j6 = this.second;
        long j7 = this.third;
        long j8 = this.fourth;
        // Example: withOverrides(16, 5, 16, 16) on (1, 2, 3, 4) yields (1, 5, 3, 4).
        if (j != 16) {
            j5 = j;
        }
        if (j2 != 16) {
            j6 = j2;
        }
        if (j3 != 16) {
            j7 = j3;
        }
        if (j4 != 16) {
            j8 = j4;
        }
        return new ColorValues(j5, j6, j7, j8);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorValues)) {
            return false;
        }
        ColorValues colorValues = (ColorValues) obj;
        // Each slot is compared with valuesEqual rather than ==, and all four must match.
        return ColorValue.valuesEqual(this.first, colorValues.first) && ColorValue.valuesEqual(this.second, colorValues.second) && ColorValue.valuesEqual(this.third, colorValues.third) && ColorValue.valuesEqual(this.fourth, colorValues.fourth);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.STABILITY;
        // first's hash times 31 is folded with second and then third through Checks.hashLong with
        // multiplier 31, and fourth's hash is added last, matching the four fields used by equals.
        return Long.hashCode(this.fourth) + Checks.hashLong(Checks.hashLong(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
