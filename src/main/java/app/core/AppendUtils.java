package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Kotlin's appendElement (kotlin.text.StringsKt, used by joinTo) under the name the files call.
public final class AppendUtils {
    private AppendUtils() {
    }

    public static void appendElement(Appendable appendable, Object element, Function1 transform) {
        StringsKt.appendElement(appendable, element, transform);
    }
}
