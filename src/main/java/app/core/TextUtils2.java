/*
 * Each method is a static wrapper that passes its arguments to one Kotlin string function and
 * returns its result unchanged, so Java callers get Kotlin's ignoreCase matching and
 * null-returning parsing. The class keeps no state, and methods with different names can forward
 * to the same function.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Kotlin's string extensions (kotlin.text.StringsKt) under the names the files call: containsText is contains,
// startsWithPrefix is startsWith, textEquals, matches and matchesCommand are ==, matchesText is equals with
// ignoreCase, parseIntOrNull is toIntOrNull (radix first); regionMatches takes both offsets and the length first.
public final class TextUtils2 {
    private TextUtils2() {
    }

    /**
     * An empty other is contained in any text. With ignoreCase true, "Spool" contains "POO".
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWithPrefix(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * Intrinsics.areEqual is null-safe: two nulls are equal, a single null is not, and anything
     * else falls to first.equals(second).
     */
    public static boolean textEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matchesCommand(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * With ignoreCase true, "Abc" and "aBC" match. Two null strings also match.
     */
    public static boolean matchesText(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * This returns null instead of throwing for empty or non-numeric text ("12a") and for values
     * outside Int's range ("3000000000"). "-7" gives -7.
     */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /**
     * The radix comes first here but goes second to toIntOrNull, so with radix 16, "ff" gives 255.
     */
    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /**
     * This compares length chars of text from thisOffset with other from otherOffset. It gives
     * false if either range runs past its string. Offsets 1 and 1 with length 2 match "abc"
     * against "xbc".
     */
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /**
     * Every occurrence is replaced, case-sensitively and without overlap, so "aaa" with "aa"
     * replaced by "b" gives "ba".
     */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
