// The layout weight argument check of androidx.compose.foundation.layout (InlineClassHelperKt): each form
// throws IllegalArgumentException with the given message ("invalid weight; must be greater than zero").
package app.core;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class WeightChecks {
    private WeightChecks() {
    }

    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    public static void require(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    public static void check(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
