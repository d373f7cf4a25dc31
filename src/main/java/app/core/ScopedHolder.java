package app.core;

/**
 * Holds one ScrollScope, set at construction and never replaced.
 */
public final class ScopedHolder {
    public final androidx.compose.foundation.gestures.ScrollScope delegate;

    public ScopedHolder(final androidx.compose.foundation.gestures.ScrollScope delegate) {
        this.delegate = delegate;
    }
}
