// Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics.checkNotNullParameter) under the name some files call.
package app.core;

public final class Validation {
    private Validation() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
