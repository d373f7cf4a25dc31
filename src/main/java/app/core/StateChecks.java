// media3's Assertions state checks under the names the decompiled callers use; failState is the Compose node helper's plain state failure.
package app.core;

import androidx.media3.common.util.Assertions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void check(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    /** Throws IllegalStateException with the message (Compose callers: a node visited while unattached). */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
