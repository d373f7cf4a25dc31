// Argument checks the Java files call as Requirements.*: each maps onto the served foundation-layout helper (androidx.compose.foundation.layout.internal.InlineClassHelperKt) or emoji2's Preconditions.
package app.core;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.core.util.Preconditions;

public final class Requirements {
    private Requirements() {
    }

    /** throwIllegalArgumentException(message). */
    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** throwIllegalArgumentException(message). */
    public static void throwIllegalArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** throwIllegalArgumentException(message). */
    public static void illegalArgument(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** throwIllegalArgumentException(message). */
    public static void requirementFailed(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Preconditions.checkNotNull(value, message): value, or NullPointerException with message. */
    public static <T> T notNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
