package app.core;

import android.window.OnBackInvokedDispatcher;

import java.util.LinkedHashSet;

/**
 * Forwards back events to the supplied Runnable. The dispatcher is fully set up before the
 * listener is attached.
 */
public final class BackDispatcher {
    public final io.sentry.android.core.ae dispatcher;
    public final Runnable onBack;

    public BackDispatcher(Runnable onBack) {
        this.onBack = onBack;
        io.sentry.B2 callback = new io.sentry.B2(28, this);

        io.sentry.android.core.ae dispatcher = new io.sentry.android.core.ae();
        dispatcher.g = callback;
        dispatcher.h = new BackHandlerState();
        new LinkedHashSet();
        dispatcher.i = new LinkedHashSet();
        dispatcher.j = new LinkedHashSet();
        this.dispatcher = dispatcher;

        // Registered last, so the listener only ever sees the finished dispatcher.
        this.dispatcher.e(new BackDispatcherListener(this));
    }

    public final void registerOn(OnBackInvokedDispatcher nativeDispatcher) {
        // 0 and 1000000 are the values of OnBackInvokedDispatcher.PRIORITY_DEFAULT and
        // PRIORITY_OVERLAY.
        PlatformBackInput nativeCallback = new PlatformBackInput(nativeDispatcher, 0);
        PlatformBackInput nativeCallback2 = new PlatformBackInput(nativeDispatcher, 1000000);

        io.sentry.android.core.ae dispatcher = this.dispatcher;
        dispatcher.f(nativeCallback, 1);
        dispatcher.f(nativeCallback2, 0);
    }
}
