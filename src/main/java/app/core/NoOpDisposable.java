/*
 * Passes its object to DisposableBase and does nothing when clear() is called.
 */
package app.core;

public final class NoOpDisposable extends DisposableBase {
    public NoOpDisposable(Object object) {
        super(object);
    }

    @Override
    public final void clear() {
    }
}
