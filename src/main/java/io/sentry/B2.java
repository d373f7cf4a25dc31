// The app's own merged one-capture callback class (an R8 lambda group under this package name); kind selects the body.
package io.sentry;

import android.net.Uri;
import android.webkit.WebView;

import androidx.navigationevent.OnBackCompletedFallback;

import app.core.AR;
import app.core.BackDispatcher;
import app.core.ReplyProxyHolder;
import app.core.WebRenderBridge;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONObject;

public final class B2 implements AR, OnBackCompletedFallback {
    public final int kind;
    public final Object h;

    public B2(int kind, Object h) {
        this.kind = kind;
        this.h = h;
    }

    /** Kind 28: the back fallback, run when no handler takes the back event. */
    @Override
    public final Object b() {
        if (this.kind == 28) {
            ((BackDispatcher) this.h).onBack.run();
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("B2 kind " + this.kind);
    }

    /** As BackDispatcher's NavigationEventDispatcher fallback (kind 28). */
    @Override
    public final void onBackCompletedFallback() {
        b();
    }

    /**
     * Kind 14: a message from the bed-mesh page. The first message gives the bridge its reply
     * channel; "ready" sends the pending payload, "rendered" for the last sent id ends the wait,
     * "error" ends the bridge.
     */
    public final void onPostMessage(WebView view, String data, Uri sourceOrigin, boolean isMainFrame, JsReplyProxyBoundaryInterface replyProxy) {
        WebRenderBridge bridge = (WebRenderBridge) this.h;
        if (!isMainFrame || data == null) {
            return;
        }
        if (bridge.bridge == null) {
            bridge.bridge = new ReplyProxyHolder(replyProxy);
        }
        JSONObject message;
        try {
            message = new JSONObject(data);
        } catch (Exception e) {
            return;
        }
        String type = message.optString("type");
        if ("ready".equals(type)) {
            bridge.sendRender();
        } else if ("rendered".equals(type)) {
            if (message.optLong("id", -1L) == bridge.lastRenderId) {
                bridge.cancelTimeout();
                bridge.lastPayload = bridge.previousPayload;
                bridge.errorListener.invoke();
            }
        } else if ("error".equals(type)) {
            bridge.reportError(message.optString("message", "\u5e8a\u7f51\u56fe\u8868\u6e32\u67d3\u5931\u8d25"));
        }
    }
}
