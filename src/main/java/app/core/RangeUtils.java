package app.core;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

// Kotlin's range helpers (kotlin.ranges.RangesKt) under the names the files call: clamp and the typed coerceIn*
// are coerceIn, createIntRange is until (end exclusive).
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceInInt(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long coerceInLong(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IntRange createIntRange(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }
}
