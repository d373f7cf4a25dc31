/*
 * Routes back gestures through a NavigationEventDispatcher to the onBack runnable. The constructor
 * builds the dispatcher and attaches a BackDispatcherListener as its first input. registerOn then
 * attaches two more inputs, both bound to the platform OnBackInvokedDispatcher: one at default
 * priority and one at overlay priority.
 */
package app.core;

import android.window.OnBackInvokedDispatcher;

import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.OnBackInvokedDefaultInput;
import androidx.navigationevent.OnBackInvokedInput;
import androidx.navigationevent.OnBackInvokedOverlayInput;

public final class BackDispatcher {
    public final NavigationEventDispatcher dispatcher;
    public final Runnable onBack;

    public BackDispatcher(Runnable onBack) {
        this.onBack = onBack;
        io.sentry.B2 callback = new io.sentry.B2(28, this);

        NavigationEventDispatcher dispatcher = new NavigationEventDispatcher(callback);
        this.dispatcher = dispatcher;

        this.dispatcher.addInput(new BackDispatcherListener(this));
    }

    /**
     * Call this after construction. Each call adds two new inputs to the same dispatcher, so
     * calling it with several platform dispatchers stacks all of their inputs.
     */
    public final void registerOn(OnBackInvokedDispatcher nativeDispatcher) {
        // The default input registers at OnBackInvokedDispatcher.PRIORITY_DEFAULT (0), the overlay
        // one at PRIORITY_OVERLAY (1000000).
        OnBackInvokedInput nativeCallback = new OnBackInvokedDefaultInput(nativeDispatcher);
        OnBackInvokedInput nativeCallback2 = new OnBackInvokedOverlayInput(nativeDispatcher);

        NavigationEventDispatcher dispatcher = this.dispatcher;
        dispatcher.addInput(nativeCallback, NavigationEventDispatcher.PRIORITY_DEFAULT);
        dispatcher.addInput(nativeCallback2, NavigationEventDispatcher.PRIORITY_OVERLAY);
    }
}
