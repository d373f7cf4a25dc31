/*
 * Implements Listener with an onEvent that does nothing when called.
 */
package app.core;

public final class NoOpListener implements Listener {
    @Override
    public final void onEvent() {
    }
}
