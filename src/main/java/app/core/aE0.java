// Kotlin's Result helpers (kotlin.ResultKt) under an obfuscated name: h is createFailure, u is throwOnFailure.
package app.core;

import kotlin.Result;

public final class aE0 {
    private aE0() {
    }

    public static Result.Failure h(Throwable exception) {
        return (Result.Failure) kotlin.ResultKt.createFailure(exception);
    }

    public static void u(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector sendIcon;

    /** The send-command icon. A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector n() {
        if (sendIcon == null) {
            sendIcon = AgentChecksSupport.placeholderIcon("Filled.Send");
        }
        return sendIcon;
    }
}
