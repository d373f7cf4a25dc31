/*
 * IndexListener whose onIndexChanged ignores every index it is given.
 */
package app.core;

public final class NoOpIndexListener implements IndexListener {
    @Override
    public final void onIndexChanged(int index) {
    }
}
