// The rest of class WebViewStateUpdater: the case blocks whose names are not joined yet. Each moves back into
// WebViewStateUpdater.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.WeakHashMap;
import kotlin.Unit;

/**
 * One callback for several handlers chosen by kind. The two state holders mean different things
 * per kind, and any kind above 6 gets the failure handling.
 */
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
        Unit unit = a21.a;
        MutableState bridgeState = this.bridgeState;
        MutableState webViewState = this.webViewState;
        switch (kind) {
            case 0:
                {
                    // Tears down a web view. The RenderWebViewClient is read before the clients
                    // are replaced; after that, its render bridge could not be found.
                    WebView view = (WebView) o;
                    if ((WebView) webViewState.getValue() == view) {
                        webViewState.setValue(null);
                    }
                    WebViewClient webViewClient = view.getWebViewClient();
                    RenderWebViewClient client;
                    if (webViewClient instanceof RenderWebViewClient) {
                        client = (RenderWebViewClient) webViewClient;
                    } else {
                        client = null;
                    }
                    WebRenderBridge renderBridge;
                    if (client != null) {
                        renderBridge = client.renderBridge;
                    } else {
                        renderBridge = null;
                    }
                    // Each holder is cleared only if it still refers to this view or bridge, so a
                    // newer one is kept.
                    if ((WebRenderBridge) bridgeState.getValue() == renderBridge) {
                        bridgeState.setValue(null);
                    }
                    // Stop the bridge first so no render, timeout or payload outlives the view.
                    if (renderBridge != null && (renderBridge.active || renderBridge.hasMessageListener)) {
                        renderBridge.active = false;
                        renderBridge.cancelTimeout();
                        renderBridge.bridge = null;
                        renderBridge.pendingPayload = null;
                        renderBridge.previousPayload = null;
                        if (renderBridge.hasMessageListener) {
                            try {
                                WebView bridgeView = renderBridge.webView;
                                WeakHashMap listeners = P41.a;
                                // Without support, the throw lands in the catch below;
                                // hasMessageListener is cleared either way.
                                if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
                                    throw WebViewFeatures.unsupportedException();
                                }
                                P41.a(bridgeView).provider.removeWebMessageListener("printDeckBedMesh");
                            } catch (Throwable e) {
                                aE0.h(e);
                            }
                            renderBridge.hasMessageListener = false;
                        }
                    }
                    // Each step has its own try so one failure does not skip the rest, and destroy
                    // comes last.
                    try {
                        view.stopLoading();
                    } catch (Throwable e) {
                        aE0.h(e);
                    }
                    try {
                        // Plain clients keep later callbacks from reaching the old client.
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
            case 3:
                {
                    SelectedItem item = (SelectedItem) o;
                    webViewState.setValue(Boolean.FALSE);
                    bridgeState.setValue(item);
                    return unit;
                }
            case 4:
                {
                    // Only a real tab change updates state. TabStates.update runs before the new
                    // tab is stored and is told whether it is PrintHistory.
                    ScreenTab nextTab = (ScreenTab) o;
                    if (nextTab != (ScreenTab) webViewState.getValue()) {
                        TabStates.update(bridgeState, nextTab == ScreenTab.PrintHistory);
                        webViewState.setValue(nextTab);
                    }
                    return unit;
                }
            case 6:
                {
                    // Any state other than success stores null. The second holder is reset to
                    // false either way.
                    RequestState state = (RequestState) o;
                    RequestSucceeded succeeded;
                    if (state instanceof RequestSucceeded) {
                        succeeded = (RequestSucceeded) state;
                    } else {
                        succeeded = null;
                    }
                    webViewState.setValue(succeeded != null ? succeeded.data : null);
                    bridgeState.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // Any state other than failure stores null. The second holder is reset to
                    // false either way.
                    RequestState state = (RequestState) o;
                    RequestFailed failed;
                    if (state instanceof RequestFailed) {
                        failed = (RequestFailed) state;
                    } else {
                        failed = null;
                    }
                    webViewState.setValue(failed != null ? failed.error : null);
                    bridgeState.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }
}
