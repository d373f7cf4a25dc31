/*
 * Zero constants: an int, and a long built by packFour from four zeros.
 */
package app.core;

public abstract class ZeroValues {
    public static final int zeroInt = 0;
    public static final long zeroLong = CodecFactory.packFour(0, 0, 0, 0);
}
