package app.core;

import android.os.Handler;

/**
 * Owns the Handler that delayed tasks are posted to, so that a posted task can be withdrawn again.
 */
public final class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}
