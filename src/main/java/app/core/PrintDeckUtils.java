// Static helpers merged under one name; closeWithSuppressed is Kotlin's use-block close (kotlin.io.CloseableKt.closeFinally).
package app.core;

import java.io.Closeable;

public final class PrintDeckUtils {
    private PrintDeckUtils() {
    }

    /** Closes the resource; a close failure is added to cause as suppressed (cause null: rethrown). */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
