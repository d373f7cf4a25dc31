package app.core;

import kotlin.ranges.RangesKt;

// Kotlin's range clamps (kotlin.ranges.RangesKt) under obfuscated names: o is coerceAtLeast and u coerceIn on
// Comparables (bounds first, value last), p, q and r are coerceIn on double, float and int.
public final class Bg {
    private Bg() {
    }

    public static Comparable o(Comparable minimum, Comparable value) {
        return atLeast(value, minimum);
    }

    public static Comparable u(Comparable minimum, Comparable maximum, Comparable value) {
        return within(value, minimum, maximum);
    }

    public static double p(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float q(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int r(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<? super T>> T atLeast(Comparable value, Comparable minimum) {
        return RangesKt.coerceAtLeast((T) value, (T) minimum);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<? super T>> T within(Comparable value, Comparable minimum, Comparable maximum) {
        return RangesKt.coerceIn((T) value, (T) minimum, (T) maximum);
    }
}
