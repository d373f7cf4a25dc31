/*
 * Routes soft and hard key events to two optional callbacks, wrapping each event before the call.
 * A missing handler reports the event as unhandled.
 */
package app.core;

import android.view.KeyEvent;

public final class KeyEventRouter extends ModifierNode implements KeyEventHandler {
    public Callback softKeyHandler;
    public Callback hardKeyHandler;

    @Override
    public final boolean dispatchSoftKey(KeyEvent keyEvent) {
        Callback handler = this.softKeyHandler;
        if (handler != null) {
            // The handler must return a Boolean; returning null or another type throws.
            return (Boolean) handler.invoke(new KeyEventWrapper(keyEvent));
        }
        return false;
    }

    @Override
    public final boolean dispatchHardKey(KeyEvent keyEvent) {
        Callback handler = this.hardKeyHandler;
        if (handler != null) {
            return (Boolean) handler.invoke(new KeyEventWrapper(keyEvent));
        }
        return false;
    }
}
