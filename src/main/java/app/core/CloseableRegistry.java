/*
 * Holds a CodecFactory built with 5, an insertion-ordered map and set, and a volatile closed flag.
 * Its static helper closes one AutoCloseable.
 */
package app.core;

public final class CloseableRegistry {
    public final app.core.CodecFactory pool;
    public final java.util.LinkedHashMap entries;
    public final java.util.LinkedHashSet keys;
    public volatile boolean closed;

    public CloseableRegistry() {
        this.pool = new app.core.CodecFactory(5);
        this.entries = new java.util.LinkedHashMap();
        this.keys = new java.util.LinkedHashSet();
    }

    public static void closeQuietly(java.lang.AutoCloseable closeable) {
        // A null argument returns at once, so callers may pass a resource that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (java.lang.Exception exception) {
            // Any Exception from close, checked or not, reaches the caller wrapped in a
            // RuntimeException rather than being swallowed.
            throw new java.lang.RuntimeException(exception);
        }
    }
}
