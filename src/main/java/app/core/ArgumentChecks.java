// Compose's argument check (androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException) under the names the files call.
package app.core;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException with the message. */
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void failArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void failIllegalArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void reportInvalid(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
