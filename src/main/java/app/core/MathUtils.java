/*
 * Static forwarders, each passing its arguments unchanged to one library function and returning
 * the result; they hold no state and need no call order. coerceInDouble and coerceIn are the same
 * call under two names.
 */
package app.core;

import androidx.compose.ui.util.MathHelpersKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import okhttp3.MediaType;

// Kotlin's range and math helpers (kotlin.ranges.RangesKt, kotlin.math.MathKt) under the names the files call,
// with compose's lerp, the inline-class argument check and OkHttp's media-type parser that were merged in.
public final class MathUtils {
    private MathUtils() {
    }

    public static float coerceInFloat(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /**
     * Kotlin's coerceIn throws IllegalArgumentException when minimum exceeds maximum; otherwise
     * coerceInInt(15, 0, 10) gives 10 and coerceInInt(-3, 0, 10) gives 0.
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double coerceInDouble(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static Comparable coerceInComparable(Comparable value, Comparable minimum, Comparable maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static Comparable coerceAtMost(Comparable value, Comparable maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static Comparable minComparable(Comparable a, Comparable b) {
        return ComparisonsKt.minOf(a, b);
    }

    /**
     * Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2; NaN throws
     * IllegalArgumentException.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * The fraction is not clamped: lerp(0, 10, 0.25) is 2.5 and lerp(0, 10, 1.5) is 15.
     */
    public static float lerp(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalArgumentException for a malformed media type.
     */
    public static MediaType parseMediaType(String mediaType) {
        return MediaType.get(mediaType);
    }
}
