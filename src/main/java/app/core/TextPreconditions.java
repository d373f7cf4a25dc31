// Compose ui-text's check helpers (androidx.compose.ui.text.internal.InlineClassHelperKt), internal to ui-text, as the text files call them.
package app.core;

import androidx.compose.ui.text.internal.InlineClassHelperKt;

public final class TextPreconditions {
    private TextPreconditions() {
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
