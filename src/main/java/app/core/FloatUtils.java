/*
 * Two float constants, 6 and 1, and a test treating NaN or any magnitude below 0.5 as zero.
 */
package app.core;

public abstract class FloatUtils {
    public static final float baseSize;
    public static final float unit;

    static {
        baseSize = (float)6;
        unit = (float)1;
    }

    public static final boolean isNearlyZero(float f) {
        return Float.isNaN(f) || Math.abs(f) < 0.5f;
    }
}
