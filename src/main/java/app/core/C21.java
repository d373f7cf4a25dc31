// media3's Util (androidx.media3.common.util.Util) under the obfuscated name the files call; each member maps onto Util's.
package app.core;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class C21 {
    /** Util.DEVICE_DEBUG_INFO (reading it runs Util's class initialiser). */
    public static final String a = Util.DEVICE_DEBUG_INFO;

    private C21() {
    }

    /** Util.constrainValue: value clamped to [min, max]. */
    public static long i(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    /** Util.scaleLargeValue: value * multiplier / divisor without overflow, rounded as asked. */
    public static long al(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    /** Util.intToStringMaxRadix: the bundle field key for i. */
    public static String aa(int i) {
        return Util.intToStringMaxRadix(i);
    }

    /** Util.normalizeLanguageCode. */
    public static String ag(String language) {
        return Util.normalizeLanguageCode(language);
    }
}
