package app.core;

import kotlin.text.StringsKt;

// Kotlin's number parsing (kotlin.text.StringsKt toIntOrNull, toDoubleOrNull) under the names the files call.
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Integer parseNullableInt(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
