/*
 * Sends JSON render messages carrying a payload string to a page in a WebView, and watches each
 * one for a timeout. updatePayload stores the payload, calls renderListener and then sendRender.
 * sendRender posts only while bridge and payload are set, the object is active and not paused, and
 * q00.n is false for the payload against both the last and previous ones. A successful post
 * records its id and payload and arms one 12-second timeout; a bad payload or a failed post goes
 * to reportError, which calls errorCallback once and sets active to false.
 */
package app.core;

import android.webkit.WebView;

import org.json.JSONObject;
import kotlin.Result;
import kotlin.Unit;

public final class WebRenderBridge {
    public final WebView webView;
    public final StateSetterAction renderListener;
    public final StateSetterAction errorListener;
    public final Callback4 errorCallback;
    public ReplyProxyHolder bridge;
    public String pendingPayload;
    public String lastPayload;
    public String previousPayload;
    public io.sentry.k1 timeoutTask;
    /**
     * Next message id. It is taken before the JSON is built, so an invalid payload still uses one
     * up: the first send uses 1 and leaves 2.
     */
    public long renderId = 1L;
    public long lastRenderId;
    public boolean hasMessageListener;
    public boolean active = true;
    public boolean paused;

    public WebRenderBridge(
        final WebView webView,
        final StateSetterAction renderListener,
        final StateSetterAction errorListener,
        final Callback4 errorCallback
    ) {
        super();
        this.webView = webView;
        this.renderListener = renderListener;
        this.errorListener = errorListener;
        this.errorCallback = errorCallback;
    }

    public final void cancelTimeout() {
        final io.sentry.k1 timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            // Removes the posted task if it has not run yet, so at most one timeout is ever
            // pending.
            this.webView.removeCallbacks(timeoutTask);
        }
        this.timeoutTask = null;
    }

    public final void sendRender() {
        final ReplyProxyHolder bridge = this.bridge;
        if (bridge == null) return;
        final String pendingPayload = this.pendingPayload;
        if (pendingPayload == null) return;
        if (!active) return;
        if (paused) return;
        final String lastPayload = this.lastPayload;
        if (q00.n(lastPayload, pendingPayload)) return;
        final String previousPayload = this.previousPayload;
        if (q00.n(previousPayload, pendingPayload)) return;
        final long renderId = this.renderId++;
        Object result;
        try {
            // The payload must itself parse as JSON and is nested as an object, giving
            // {"type":"render","id":1,"payload":{...}}. Any Throwable here ends in a fixed error
            // message and no post.
            result = new JSONObject().put("type", "render").put("id", renderId).put("payload", new JSONObject(pendingPayload)).toString();
        } catch (Throwable e) {
            result = aE0.h(e);
        }
        if (Result2.exceptionOrNull(result) != null) {
            reportError("\u5e8a\u7f51\u56fe\u8868\u6570\u636e\u65e0\u6548");
            return;
        }
        final String s = (String) result;
        cancelTimeout();
        Object posted;
        try {
            // Without WEB_MESSAGE_LISTENER support, the thrown exception is caught like any other
            // failed post.
            if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
                throw WebViewFeatures.unsupportedException();
            }
            bridge.replyProxy.postMessage(s);
            posted = Unit.INSTANCE;
        } catch (Throwable e) {
            posted = aE0.h(e);
        }
        // Only a successful post updates lastRenderId and previousPayload, which keeps the same
        // payload from being sent twice, and starts the reply timeout.
        if (!(posted instanceof Result.Failure)) {
            lastRenderId = renderId;
            this.previousPayload = pendingPayload;
            scheduleTimeout("\u5e8a\u7f51\u56fe\u8868\u6e32\u67d3\u8d85\u65f6");
        }
        if (Result2.exceptionOrNull(posted) != null) {
            reportError("\u5e8a\u7f51\u56fe\u8868\u901a\u4fe1\u5931\u8d25");
        }
    }

    public final void reportError(final String s) {
        // The first error sets active to false, so later errors return here, and sendRender and
        // scheduleTimeout stop as well.
        if (!active) return;
        active = false;
        cancelTimeout();
        errorCallback.invoke(s);
    }

    public final void scheduleTimeout(final String s) {
        // The old timeout is cancelled even when no new one is posted; the delay is 12000 ms.
        cancelTimeout();
        if (!active) return;
        if (paused) return;
        final io.sentry.k1 timeoutTask = new io.sentry.k1(26, this, s);
        this.timeoutTask = timeoutTask;
        this.webView.postDelayed(timeoutTask, 12000L);
    }

    public final void updatePayload(final String pendingPayload) {
        if (!active) return;
        // A payload that q00.n matches with the pending one still goes on, unless it also matches
        // the last or the previous one.
        if (q00.n(this.pendingPayload, pendingPayload)) {
            final String lastPayload = this.lastPayload;
            if (q00.n(lastPayload, pendingPayload)) return;
            final String previousPayload = this.previousPayload;
            if (q00.n(previousPayload, pendingPayload)) return;
        }
        this.pendingPayload = pendingPayload;
        renderListener.invoke();
        sendRender();
    }
}
