/*
 * Lifecycle callback with two roles, chosen by kind. Kind 0 reads a WebView and its render bridge
 * from MutableState holders. On resume it resumes the WebView, unpauses an active bridge, posts a
 * resume message, and then schedules a load or render timeout or sends a pending render. On pause
 * or stop it pauses the bridge, cancels its timeout and pauses the WebView. Any other kind
 * registers a back dispatcher with the activity's OnBackInvokedDispatcher on ON_CREATE.
 */
package app.core;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.webkit.WebView;
import android.window.OnBackInvokedDispatcher;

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
            case 0:
                int iOrdinal = event.ordinal();
                State bridgeState = (MutableState) this.bridgeHolder;
                State webViewState = (MutableState) this.webViewHolder;
                // Lifecycle.Event ordinals 2, 3 and 4 are ON_RESUME, ON_PAUSE and ON_STOP; other
                // events are ignored.
                switch (iOrdinal) {
                    case 2:
                        WebView webView = (WebView) webViewState.getValue();
                        // The WebView may not be created yet, so it is resumed only when present.
                        if (webView != null) {
                            webView.onResume();
                        }
                        WebRenderBridge webRenderBridge = (WebRenderBridge) bridgeState.getValue();
                        // An absent or inactive bridge gets no resume handling; only the WebView
                        // is resumed.
                        if (webRenderBridge == null || !webRenderBridge.active) {
                            return;
                        }
                        webRenderBridge.paused = false;
                        try {
                            ReplyProxyHolder replyProxyHolder = webRenderBridge.bridge;
                            if (replyProxyHolder != null) {
                                // Posting needs the web message listener WebView feature. Without
                                // it, an exception is thrown and caught below, and the timeout
                                // checks still run.
                                if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
                                    throw WebViewFeatures.unsupportedException();
                                }
                                replyProxyHolder.replyProxy.postMessage("{\"type\":\"resume\"}");
                            }
                        } catch (Throwable th) {
                            // Any failure while posting is handed off here and does not stop the
                            // steps below.
                            aE0.h(th);
                        }
                        // With no bridge connection yet, a load timeout is scheduled; with a
                        // previous payload outstanding, a render timeout is scheduled. Otherwise a
                        // render is sent only when the pending payload differs from the last one.
                        if (webRenderBridge.bridge == null) {
                            webRenderBridge.scheduleTimeout("\u5e8a\u7f51\u56fe\u8868\u52a0\u8f7d\u8d85\u65f6");
                            return;
                        } else {
                            if (webRenderBridge.previousPayload != null) {
                                webRenderBridge.scheduleTimeout("\u5e8a\u7f51\u56fe\u8868\u6e32\u67d3\u8d85\u65f6");
                                return;
                            }
                            if (!Intrinsics.areEqual(webRenderBridge.pendingPayload, webRenderBridge.lastPayload)) {
                                webRenderBridge.sendRender();
                                return;
                            }
                            return;
                        }
                    case 3:
                    case 4:
                        WebRenderBridge webRenderBridge2 = (WebRenderBridge) bridgeState.getValue();
                        // Only an active bridge that is not already paused is paused, so a pause
                        // followed by a stop cancels the timeout once.
                        if (webRenderBridge2 != null && webRenderBridge2.active && !webRenderBridge2.paused) {
                            webRenderBridge2.paused = true;
                            webRenderBridge2.cancelTimeout();
                        }
                        WebView webView2 = (WebView) webViewState.getValue();
                        if (webView2 != null) {
                            // The WebView is paused on both ON_PAUSE and ON_STOP.
                            webView2.onPause();
                            break;
                        }
                        break;
                }
                break;
            default:
                // In this role, bridgeHolder holds the Activity and webViewHolder the
                // BackDispatcher.
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher onBackInvokedDispatcher = ((Activity) this.bridgeHolder).getOnBackInvokedDispatcher();
                    Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "getOnBackInvokedDispatcher(...)");
                    ((BackDispatcher) this.webViewHolder).registerOn(onBackInvokedDispatcher);
                    break;
                }
                break;
        }
    }
}
