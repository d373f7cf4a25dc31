// Obfuscated holder of kotlin.text string helpers (StringsKt); z is startsWith with ignoreCase, u equals ignoring case, w repeat.
package app.core;

import kotlin.text.StringsKt;

public final class bT0 {
    private bT0() {
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean z(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.equals(other, ignoreCase = true). */
    public static boolean u(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** String.repeat(n): text [count] times over. */
    public static String w(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
