/*
 * Treats a long as a 2D offset and does vector arithmetic on it through static methods. Each
 * method unpacks the two halves with Float.intBitsToFloat, works on each component and repacks
 * them with Float.floatToRawIntBits. An instance only wraps one packed long, so equals, hashCode
 * and toString all follow its exact bit pattern.
 */
package app.core;

/** Two floats packed into a long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedOffset {

    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Keeps x when bit 1 of the mask is set (else 0), keeps y when bit 2 is set (else the given y). */
    public static long copy(long packed, float y, int mask) {
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 4294967295L)) : y;
        // The y bits are masked to 32 bits because an int widened to long copies its sign. For y =
        // -1.0f the bits 0xBF800000 would widen to 0xFFFFFFFFBF800000 and wipe out x.
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
    }

    /**
     * Compares raw bits, so offsets with x = 0.0f and x = -0.0f are unequal, unlike with float ==.
     */
    public static final boolean areEqual(long packed, long other) {
        return packed == other;
    }

    /**
     * Gives the length from the origin: (3, 4) gives sqrt(16 + 9) = 5.
     */
    public static final float getDistance(long packed) {
        float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
        return (float) Math.sqrt((intBitsToFloat2 * intBitsToFloat2) + (intBitsToFloat * intBitsToFloat));
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Subtracts per component: (5, 2) minus (1, 3) gives (4, -1).
     */
    public static final long minus(long packed, long other) {
        float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L));
        return ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L);
    }

    public static final long plus(long packed, long other) {
        float intBitsToFloat = Float.intBitsToFloat((int) (other >> 32)) + Float.intBitsToFloat((int) (packed >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (other & 4294967295L)) + Float.intBitsToFloat((int) (packed & 4294967295L));
        long xBits = Float.floatToRawIntBits(intBitsToFloat);
        return (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (xBits << 32);
    }

    /**
     * Scales both components by factor, so 2 times (1.5, -3) gives (3, -6).
     */
    public static final long times(float factor, long packed) {
        float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L)) * factor;
        long xBits = Float.floatToRawIntBits(intBitsToFloat);
        return (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (xBits << 32);
    }

    public static String format(long packed) {
        // The sign bits of both halves are cleared before the comparison with the marker constant,
        // so the marker prints as Offset.Unspecified whatever its signs. Every other value prints
        // both of its components.
        if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
            float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
            float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
            return "Offset(" + Coroutines.formatFloat(intBitsToFloat) + ", " + Coroutines.formatFloat(intBitsToFloat2) + ")";
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedOffset) && this.packedValue == ((PackedOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
