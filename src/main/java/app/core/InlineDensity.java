/*
 * Packs a density and a font scale into one long, with density in the high 32 bits and font scale
 * in the low 32, and formats a packed value back as text. packedDensity holds both halves as NaN.
 */
package app.core;

public abstract class InlineDensity {

    public static final int UNSET;
    public static final long packedDensity;

    public static long packDensity(float density, float fontScale) {
        // The mask keeps a font-scale bit pattern with its top bit set from sign-extending into
        // the density half.
        return (Float.floatToRawIntBits(fontScale) & 4294967295L) | (((long) Float.floatToRawIntBits(density)) << 32);
    }

    public static String toStringImpl(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale="
                + Float.intBitsToFloat((int) (packed & 4294967295L)) + ")";
    }

    static {
        packedDensity = packDensity(Float.NaN, Float.NaN);
        UNSET = 0;
    }
}
