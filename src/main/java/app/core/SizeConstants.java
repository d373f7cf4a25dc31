package app.core;

/**
 * The mask stops the low half's sign extension from filling the high half. The result is
 * 0x8000000080000000 (-9223372034707292160).
 */
public abstract class SizeConstants {
    // Integer.MIN_VALUE packed into both 32-bit halves
    public static final long Unspecified = (((long) Integer.MIN_VALUE) & 4294967295L) | (((long) Integer.MIN_VALUE) << 32);
}
