package app.core;

import java.io.Closeable;
import kotlin.io.CloseableKt;

// Kotlin's use-block closing (kotlin.io.CloseableKt.closeFinally) under the name the files call: closes the
// resource and, when the block failed, adds a failure to close as suppressed to the block's exception.
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
