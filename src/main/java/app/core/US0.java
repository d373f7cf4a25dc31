package app.core;

import kotlin.text.StringsKt;

// Kotlin's string extensions (kotlin.text.StringsKt) under obfuscated names: F is substringAfterLast, J take (count
// first), L trim, ae contains, ap isBlank, aw removeSurrounding.
public final class US0 {
    private US0() {
    }

    public static String F(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static String J(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static CharSequence L(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean ae(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean ap(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String aw(String text, CharSequence prefix, CharSequence suffix) {
        return StringsKt.removeSurrounding(text, prefix, suffix);
    }
}
