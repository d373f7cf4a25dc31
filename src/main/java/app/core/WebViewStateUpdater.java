/*
 * Single callback type whose kind picks one of several updates on the two MutableState holders it
 * was built with, each returning Unit. Kinds 1 and 2 store a Boolean, kind 5 stores a string or a
 * fixed message, kind 4 switches tabs and kind 3 records a menu choice. Kind 0 disposes of a
 * WebView: it clears the states that still point at the view or its WebRenderBridge, shuts the
 * bridge down, and then dismantles the view step by step. Kind 6 and unknown kinds throw.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.WeakHashMap;
import kotlin.Unit;

public final class WebViewStateUpdater implements Callback {
    public final int kind;
    public final MutableState webViewState;
    public final MutableState bridgeState;

    public WebViewStateUpdater(MutableState webViewState, MutableState bridgeState, int kind) {
        this.kind = kind;
        this.webViewState = webViewState;
        this.bridgeState = bridgeState;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        MutableState bridgeState = this.bridgeState;
        MutableState webViewState = this.webViewState;
        switch (kind) {
            case 1:
                {
                    Boolean value = (Boolean) o;
                    // true is always stored, but false only when webViewState holds true, so with
                    // both false nothing is written.
                    if (value || (Boolean) webViewState.getValue()) {
                        bridgeState.setValue(value);
                    }
                    return unit;
                }
            case 2:
                {
                    Boolean value = (Boolean) o;
                    // Same rule as kind 1.
                    if (value || (Boolean) webViewState.getValue()) {
                        bridgeState.setValue(value);
                    }
                    return unit;
                }
            case 5:
                {
                    String s = (String) o;
                    // A null string leaves bridgeState unchanged and puts a fixed message into
                    // webViewState instead.
                    if (s == null) {
                        webViewState.setValue("\u7f16\u8f91\u5668\u5c1a\u672a\u51c6\u5907\u597d");
                    } else {
                        bridgeState.setValue(s);
                    }
                    return unit;
                }
            case 0:
                {
                    // Tears down a web view. The BedMeshWebClient is read before the clients
                    // are replaced; after that, its render bridge could not be found.
                    WebView view = (WebView) o;
                    // Each state is cleared only if it still refers to this view or its bridge, so
                    // a newer value already stored there is kept.
                    if ((WebView) webViewState.getValue() == view) {
                        webViewState.setValue(null);
                    }
                    WebViewClient webViewClient = view.getWebViewClient();
                    BedMeshWebClient client;
                    if (webViewClient instanceof BedMeshWebClient) {
                        client = (BedMeshWebClient) webViewClient;
                    } else {
                        client = null;
                    }
                    WebRenderBridge renderBridge;
                    // Only a BedMeshWebClient carries a WebRenderBridge, in its reporter field;
                    // any other client leaves no bridge to shut down.
                    if (client != null) {
                        renderBridge = client.reporter;
                    } else {
                        renderBridge = null;
                    }
                    if ((WebRenderBridge) bridgeState.getValue() == renderBridge) {
                        bridgeState.setValue(null);
                    }
                    // Shutdown runs only while the bridge is still active or has a registered
                    // listener. It deactivates the bridge, cancels its timeout and drops the reply
                    // bridge and payloads, so sendRender returns early from then on.
                    if (renderBridge != null && (renderBridge.active || renderBridge.hasMessageListener)) {
                        renderBridge.active = false;
                        renderBridge.cancelTimeout();
                        renderBridge.bridge = null;
                        renderBridge.pendingPayload = null;
                        renderBridge.previousPayload = null;
                        if (renderBridge.hasMessageListener) {
                            try {
                                WebView bridgeView = renderBridge.webView;
                                WeakHashMap listeners = WebViewProviderLookup.a;
                                // Removal needs WEB_MESSAGE_LISTENER support. Any failure is
                                // caught, and hasMessageListener is cleared either way, so removal
                                // is not attempted again.
                                if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
                                    throw WebViewFeatures.unsupportedException();
                                }
                                WebViewProviderLookup.a(bridgeView).provider.removeWebMessageListener("printDeckBedMesh");
                            } catch (Throwable e) {
                                aE0.h(e);
                            }
                            renderBridge.hasMessageListener = false;
                        }
                    }
                    // Each teardown step has its own try, so one failure does not skip the rest;
                    // destroy comes last because the view cannot be used after it.
                    try {
                        view.stopLoading();
                    } catch (Throwable e) {
                        aE0.h(e);
                    }
                    try {
                        view.setWebViewClient(new WebViewClient());
                    } catch (Throwable e) {
                        aE0.h(e);
                    }
                    try {
                        view.setWebChromeClient(new WebChromeClient());
                    } catch (Throwable e) {
                        aE0.h(e);
                    }
                    try {
                        view.removeAllViews();
                    } catch (Throwable e) {
                        aE0.h(e);
                    }
                    try {
                        view.destroy();
                    } catch (Throwable e) {
                        aE0.h(e);
                    }
                    return unit;
                }
            case 4:
                {
                    // Only a real tab change updates state. The flag is set before the new tab is
                    // stored and tells whether it is PrintHistory.
                    WorkbenchTab nextTab = (WorkbenchTab) o;
                    if (nextTab != (WorkbenchTab) webViewState.getValue()) {
                        WorkbenchComposablesKt.setFlag(bridgeState, nextTab == WorkbenchTab.PrintHistory);
                        webViewState.setValue(nextTab);
                    }
                    return unit;
                }
            case 3:
                {
                    // A management menu choice: the menu closes and the choice waits for its answer.
                    ProfileAction item = (ProfileAction) o;
                    webViewState.setValue(Boolean.FALSE);
                    bridgeState.setValue(item);
                    return unit;
                }
            // Kind 6 and any kind not handled above throw, with the kind in the message.
            case 6:
            default:
                // These cases are in WebViewStateUpdater.2.java until the names they use are joined.
                throw new UnsupportedOperationException("WebViewStateUpdater " + kind);
        }
    }
}
