package app.core;

import androidx.compose.runtime.MutableState;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Reads the page title as a signal from the editor page. One title means ready, another means a
 * resource check failed, and any other title is ignored.
 */
public final class PrintDeckChromeClient extends WebChromeClient {
    public final EditorThemeBridge bridge;
    public final String configJson;
    public final MutableState readyState;
    public final MutableState onReady;
    public final MutableState onError;

    public PrintDeckChromeClient(EditorThemeBridge bridge, String str, MutableState themeState, MutableState readyCallback, MutableState errorCallback) {
        this.bridge = bridge;
        this.configJson = str;
        this.readyState = themeState;
        this.onReady = readyCallback;
        this.onError = errorCallback;
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        if (webView != null) {
            EditorThemeBridge bridge = this.bridge;
            bridge.getClass();
            OfflineWebView offlineWebView = bridge.webView;
            // Acts only on the bridge's current WebView, and only while its lifecycle is active.
            if (offlineWebView != webView || offlineWebView == null) {
                return;
            }
            WebViewDestroyer lifecycle = offlineWebView.getOfflineLifecycle$app_release();
            if (lifecycle != null && lifecycle.isActive()) {
                if (ProfileInstallerUtils.safeEquals(str, "printdeck-config-ready")) {
                    // The theme is applied before the config value is pushed, and onReady runs
                    // last.
                    bridge.applyTheme((ConfigEditorTheme) this.readyState.getValue());
                    String configJson = this.configJson;
                    OfflineWebView offlineWebView2 = bridge.webView;
                    // If the view went inactive meanwhile, the value is not pushed, but onReady
                    // still runs.
                    if (offlineWebView2 != null) {
                        if (!offlineWebView2.getOfflineLifecycle$app_release().isActive()) {
                            offlineWebView2 = null;
                        }
                        if (offlineWebView2 != null) {
                            // JSONObject.quote makes the config a quoted JavaScript string
                            // literal. The ?. turns the call into a no-op when PrintDeckEditor is
                            // absent.
                            offlineWebView2.evaluateJavascript("window.PrintDeckEditor?.setValue(" + JSONObject.quote(configJson) + ")", null);
                        }
                    }
                    ((ValueProvider) this.onReady.getValue()).invoke();
                    return;
                }
                if (ProfileInstallerUtils.safeEquals(str, "printdeck-config-error")) {
                    ((Callback) this.onError.getValue()).invoke("配置编辑器资源校验失败");
                }
            }
        }
    }
}
