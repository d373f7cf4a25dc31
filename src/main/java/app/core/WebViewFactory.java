/*
 * Builds a configured WebView from a Context each time invoke runs. Both kinds serve /assets/
 * through a WebAssetHandler, apply the same WebSettings and remove three named JavaScript
 * interfaces. Kind 0 creates a plain WebView, publishes it and a WebRenderBridge through
 * MutableStates and wires a message listener or a posted task. Kind 1 creates an OfflineWebView
 * tied to an EditorThemeBridge and a WebViewDestroyer and loads the configeditor page. The
 * constructor that runs sets kind and decides what bridgeHolder holds.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewFactory implements Callback {
    public final int kind;
    /**
     * Kind 0 stores a MutableState here that receives the WebRenderBridge, and kind 1 stores the
     * EditorThemeBridge itself. invoke casts by kind, so the two must stay matched.
     */
    public final Object bridgeHolder;
    public final int backgroundColor;
    public final String url;
    public final MutableState webViewState;
    public final MutableState onLoadError;
    public final MutableState onPageFinished;
    public final MutableState onMessage;

    public WebViewFactory(int i, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 0;
        this.backgroundColor = i;
        this.url = str;
        this.webViewState = mutableState;
        this.onLoadError = mutableState2;
        this.onPageFinished = mutableState3;
        this.onMessage = mutableState4;
        this.bridgeHolder = mutableState5;
    }

    /**
     * Parameter order differs from the kind-0 constructor: the bridge comes first, and the color
     * is third.
     */
    public WebViewFactory(EditorThemeBridge bridge, MutableState mutableState, int i, MutableState mutableState2, String str, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.bridgeHolder = bridge;
        this.webViewState = mutableState;
        this.backgroundColor = i;
        this.onLoadError = mutableState2;
        this.url = str;
        this.onPageFinished = mutableState3;
        this.onMessage = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Context ctx = (Context) obj;
                ArrayList<ObjectPair> pairs = new ArrayList<>();
                // The single pair maps the /assets/ prefix to a ContextHolder built on the
                // application context, not the Context argument. Each pair then becomes one
                // AssetPathHandler.
                pairs.add(new ObjectPair("/assets/", new ContextHolder(ctx.getApplicationContext())));
                ArrayList<AssetPathHandler> list = new ArrayList<>();
                Iterator<ObjectPair> it = pairs.iterator();
                while (it.hasNext()) {
                    ObjectPair pair = it.next();
                    list.add(new AssetPathHandler((String) pair.first, (ContextHolder) pair.second));
                }
                WebAssetHandler assetLoader = new WebAssetHandler(list);
                final WebView webView = new WebView(ctx);
                // The view is published before any settings are applied, so holders of
                // webViewState see it as soon as it exists.
                webViewState.setValue(webView);
                webView.setBackgroundColor(backgroundColor);
                // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so accessibility
                // services skip the view and everything inside it.
                webView.setImportantForAccessibility(4);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(false);
                webView.getSettings().setDatabaseEnabled(false);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                // 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, and the cache mode 2 below is
                // LOAD_NO_CACHE.
                webView.getSettings().setMixedContentMode(1);
                webView.getSettings().setCacheMode(2);
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setDisplayZoomControls(false);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                webView.getSettings().setSupportMultipleWindows(false);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                webView.getSettings().setSafeBrowsingEnabled(true);
                // Darkening is applied only when NavigationUiKt.hasEnabledFeature reports the
                // feature.
                if (NavigationUiKt.hasEnabledFeature("ALGORITHMIC_DARKENING")) {
                    DarkeningSupport.applyAlgorithmicDarkening(webView.getSettings());
                }
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                // The three callbacks wrap the onLoadError, onPageFinished and onMessage states.
                // The bridge is stored into bridgeHolder before either client receives it.
                WebRenderBridge bridge = new WebRenderBridge(webView, new StateSetterAction(onLoadError, 15), new StateSetterAction(onPageFinished, 16), new Callback4(onMessage, 16));
                ((MutableState) bridgeHolder).setValue(bridge);
                webView.setWebViewClient(new BedMeshWebClient(assetLoader, bridge));
                webView.setWebChromeClient(new BedMeshChromeClient(bridge));
                // The url reaches the bridge before any page is loaded or any task is posted.
                bridge.updatePayload(url);
                // Without the listener feature, an io.sentry.r1 holding the bridge is posted to
                // the view's queue, and nothing is loaded in this branch.
                if (!NavigationUiKt.hasEnabledFeature("WEB_MESSAGE_LISTENER")) {
                    webView.post(new io.sentry.r1(27, bridge));
                } else {
                    Set<String> allowOrigins = AppHelpers.singletonSet("https://appassets.androidplatform.net");
                    io.sentry.B2 listener = new io.sentry.B2(14, bridge);
                    WeakHashMap registry = WebViewProviderLookup.a;
                    // A second check goes through WebViewFeatures and throws its unsupported
                    // exception even after hasEnabledFeature has passed.
                    if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
                        throw WebViewFeatures.unsupportedException();
                    }
                    WebViewProviderWrapper wrapper = WebViewProviderLookup.a(webView);
                    String[] originsArray = allowOrigins.toArray(new String[0]);
                    ReflectiveInvocationHandler handler = new ReflectiveInvocationHandler(new ObjectHolder(0, listener));
                    // The listener is registered under printDeckBedMesh for the single allowed
                    // origin. The flag is set and the timeout scheduled before loadUrl, so the
                    // timeout also covers the page load.
                    wrapper.provider.addWebMessageListener("printDeckBedMesh", originsArray, handler);
                    bridge.hasMessageListener = true;
                    bridge.scheduleTimeout("床网图表加载超时");
                    webView.loadUrl("https://appassets.androidplatform.net/assets/bedmesh/index.html");
                }
                return webView;
            default:
                Context ctx2 = (Context) obj;
                ArrayList<ObjectPair> pairs2 = new ArrayList<>();
                pairs2.add(new ObjectPair("/assets/", new ContextHolder(ctx2.getApplicationContext())));
                ArrayList<AssetPathHandler> list2 = new ArrayList<>();
                Iterator<ObjectPair> it2 = pairs2.iterator();
                while (it2.hasNext()) {
                    ObjectPair pair2 = it2.next();
                    list2.add(new AssetPathHandler((String) pair2.first, (ContextHolder) pair2.second));
                }
                WebAssetHandler assetLoader2 = new WebAssetHandler(list2);
                // One destroyer is shared by the view, the change bridge and the web client. Its
                // second argument refers to EditorThemeBridge's detach method.
                WebViewDestroyer destroyer = new WebViewDestroyer(new Callback4(this.webViewState, 7), new ActionHandler2(1, (EditorThemeBridge) bridgeHolder, EditorThemeBridge.class, "detach", "detach$app_release(Lcom/evdavia/feature/settings/OfflineToolWebView;)V", 0, 29));
                final OfflineWebView webView2 = new OfflineWebView(ctx2, destroyer);
                EditorThemeBridge themeBridge = (EditorThemeBridge) bridgeHolder;
                // A different view attached before gets its lifecycle flagged before it is replaced.
                OfflineWebView previous = themeBridge.webView;
                if (previous != null) {
                    // Only a different earlier view is handled. When previous is the new view, it
                    // is cleared to null and nothing is flagged.
                    if (previous == webView2) {
                        previous = null;
                    }
                    if (previous != null) {
                        WebViewDestroyer previousDestroyer = previous.getOfflineLifecycle$app_release();
                        if (previousDestroyer != null) {
                            // The old view's lifecycle is marked closed before the bridge points
                            // at the replacement.
                            previousDestroyer.closed = true;
                        }
                    }
                }
                themeBridge.webView = webView2;
                webView2.setBackgroundColor(backgroundColor);
                webView2.getSettings().setJavaScriptEnabled(true);
                webView2.getSettings().setDomStorageEnabled(false);
                webView2.getSettings().setDatabaseEnabled(false);
                webView2.getSettings().setAllowFileAccess(false);
                webView2.getSettings().setAllowContentAccess(false);
                webView2.getSettings().setAllowFileAccessFromFileURLs(false);
                webView2.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView2.getSettings().setMixedContentMode(1);
                webView2.getSettings().setCacheMode(2);
                webView2.getSettings().setSupportZoom(false);
                webView2.getSettings().setBuiltInZoomControls(false);
                webView2.getSettings().setDisplayZoomControls(false);
                webView2.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                webView2.getSettings().setSupportMultipleWindows(false);
                webView2.getSettings().setMediaPlaybackRequiresUserGesture(true);
                webView2.getSettings().setSafeBrowsingEnabled(true);
                if (NavigationUiKt.hasEnabledFeature("ALGORITHMIC_DARKENING")) {
                    DarkeningSupport.applyAlgorithmicDarkening(webView2.getSettings());
                }
                webView2.removeJavascriptInterface("searchBoxJavaBridge_");
                webView2.removeJavascriptInterface("accessibility");
                webView2.removeJavascriptInterface("accessibilityTraversal");
                // Page scripts reach changeBridge under the name PrintDeckEditorBridge.
                WebChangeBridge changeBridge = new WebChangeBridge(new DispatchingTask(23, destroyer), new StateWriter(onLoadError, 17));
                webView2.addJavascriptInterface(changeBridge, "PrintDeckEditorBridge");
                // The client receives the asset loader, the result of h11.R for the configeditor
                // asset prefix, and the shared destroyer.
                webView2.setWebViewClient(new EditorWebClient(assetLoader2, h11.R("https://appassets.androidplatform.net/assets/configeditor/"), destroyer));
                // The chrome client gets the url and the three states from the constructor.
                webView2.setWebChromeClient(new PrintDeckChromeClient((EditorThemeBridge) bridgeHolder, url, onPageFinished, onMessage, webViewState));
                webView2.loadUrl("https://appassets.androidplatform.net/assets/configeditor/index.html");
                return webView2;
        }
    }
}
