/*
 * Shared constants: an unset size made of two NaNs, a pair built from aH0(9) and aH0(10), and a
 * WR0 built from two 0.01f floats packed into one long.
 */
package app.core;

public abstract class Defaults4 {

    public static final WR0 DEFAULT_VALUE;
    public static final Hb UNSET_SIZE = new Hb(Float.NaN, Float.NaN);
    public static final long DEFAULT_FLOAT_BITS;
    public static final f11 DEFAULT_PAIR = new f11(
            new aH0(9), new aH0(10));

    static {
        // two 0.01f values packed into the high and low 32 bits
        long packedBits = (Float.floatToRawIntBits(0.01f) & 4294967295L) | (((long) Float.floatToRawIntBits(0.01f)) << 32);
        DEFAULT_FLOAT_BITS = packedBits;
        DEFAULT_VALUE = new WR0(OffsetValue.box(packedBits));
    }
}
