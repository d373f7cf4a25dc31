/*
 * A value wrapper for a packed long text unit type. equals and hashCode use only the packed long.
 * toString names it by comparing the whole long: 0 is Unspecified, 4294967296 (1L << 32) is Sp,
 * 8589934592 (2L << 32) is Em, and every other value is Invalid.
 */
package app.core;

public final class TextUnit {
    public final long packedValue;

    public TextUnit(long j) {
        this.packedValue = j;
    }

    public static final boolean unitsEqual(long j, long j2) {
        return j == j2;
    }

    public static String describe(long j) {
        if (unitsEqual(j, 0L)) {
            return "Unspecified";
        }
        if (unitsEqual(j, 4294967296L)) {
            return "Sp";
        }
        return unitsEqual(j, 8589934592L) ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextUnit) {
            return this.packedValue == ((TextUnit) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
