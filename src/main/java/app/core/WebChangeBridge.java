/*
 * Lets JavaScript in a WebView signal a change; each onChanged call posts a DeferredTask that
 * holds this bridge.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public final class WebChangeBridge {
    public final StateWriter dispatcher;
    public final Handler handler;
    public final DispatchingTask stateFlow;

    public WebChangeBridge(DispatchingTask stateFlow, StateWriter dispatcher) {
        this.stateFlow = stateFlow;
        this.dispatcher = dispatcher;
        // The handler is bound to the main looper because WebView invokes JavaScript interface
        // methods on a background thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Called from the web page; handling is moved to the main thread. */
    @JavascriptInterface
    public final void onChanged() {
        this.handler.post(new DeferredTask(1, this));
    }
}
