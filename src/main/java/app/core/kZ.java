// Compose runtime's error helper (androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError) under the obfuscated name the files call.
package app.core;

import androidx.compose.runtime.ComposerKt;

public final class kZ {
    private kZ() {
    }

    /** Throws the runtime's IllegalStateException for message; never returns normally. */
    public static void c(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
