package app.core;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Reports each change to the listener. Delivery happens on the thread of the handler passed in.
 */
public final class ChangeObserver extends ContentObserver {
    public final Dk listener;

    public ChangeObserver(Dk listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    /**
     * Ignores selfChange and uri, so every notification is forwarded with the same value, a21.a.
     */
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.listener.n(a21.a);
    }
}
