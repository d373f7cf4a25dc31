package app.core;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;

/**
 * Reports each change to the listener. Delivery happens on the thread of the handler passed in.
 */
public final class ChangeObserver extends ContentObserver {
    public final SendChannel listener;

    public ChangeObserver(SendChannel listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    /**
     * Ignores selfChange and uri, so every notification is forwarded with the same value, Unit.INSTANCE.
     */
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        ChannelSends.trySend(this.listener, Unit.INSTANCE);
    }
}
