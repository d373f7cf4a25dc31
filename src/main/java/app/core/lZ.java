// Compose ui-text's check helpers (androidx.compose.ui.text.internal.InlineClassHelperKt) under the obfuscated name the text files call.
package app.core;

import androidx.compose.ui.text.internal.InlineClassHelperKt;

public final class lZ {
    private lZ() {
    }

    /** throwIllegalArgumentException. */
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** throwIllegalStateException. */
    public static void b(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
