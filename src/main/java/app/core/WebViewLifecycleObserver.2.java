// The rest of class WebViewLifecycleObserver: the kind whose names are not joined yet (the back-dispatcher registration).
// It moves back into WebViewLifecycleObserver.java once what it uses is in the build.
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.webkit.WebView;
import android.window.OnBackInvokedDispatcher;

/**
 * Kind 0 passes lifecycle events to a WebView and its render bridge; any other kind registers back
 * handling on ON_CREATE.
 */
public final class WebViewLifecycleObserver implements PollListener {
    public final Object webViewHolder;
    public final Object bridgeHolder;
    public final int kind;

    public WebViewLifecycleObserver(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.webViewHolder = obj;
        this.bridgeHolder = obj2;
    }

    @Override
    public final void onPollResult(LifecycleOwner eventSource, Lifecycle.Event event) {
        switch (this.kind) {
            default:
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The dispatcher must be non-null before the back handler is registered on it.
                    OnBackInvokedDispatcher onBackInvokedDispatcher = ((DispatcherHost) this.bridgeHolder).getOnBackInvokedDispatcher();
                    Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "getOnBackInvokedDispatcher(...)");
                    ((BackDispatcher) this.webViewHolder).registerOn(onBackInvokedDispatcher);
                    break;
                }
                break;
        }
    }
}
