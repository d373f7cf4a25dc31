package app.core;

import kotlin.ranges.RangesKt;

// Kotlin's range helpers (kotlin.ranges.RangesKt) under the name the files call.
public final class ExtensionsKt {
    private ExtensionsKt() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
