package app.core;

/**
 * Holds one ScopedDelegate, set at construction and never replaced.
 */
public final class ScopedHolder {
    public final ScopedDelegate delegate;

    public ScopedHolder(final ScopedDelegate delegate) {
        this.delegate = delegate;
    }
}
