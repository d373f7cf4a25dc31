package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Kotlin's string helpers under the name the files call: concat is the string + operator (Intrinsics.stringPlus),
// trim is StringsKt.trim.
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
