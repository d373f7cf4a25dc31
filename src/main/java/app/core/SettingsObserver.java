/*
 * Content observer that forwards each change notification to a ChangeListener. The resolver and
 * URI are only stored on the instance, and the handler given to the superclass controls where
 * callbacks are delivered.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * 简单的 {@link ContentObserver} 封装。
 */
public final class SettingsObserver extends ContentObserver {
    public final ChangeListener callback;
    public final ContentResolver resolver;
    public final Uri uri;


    public SettingsObserver(ChangeListener callback, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.callback = callback;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, and each notification calls onChanged once.
        this.callback.onChanged();
    }
}
