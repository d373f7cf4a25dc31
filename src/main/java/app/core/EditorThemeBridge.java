/*
 * Sends an editor colour theme to a web view: the theme's eight values become one JSON object,
 * which is passed to a page-side setTheme call through evaluateJavascript.
 */
package app.core;

import org.json.JSONObject;

public final class EditorThemeBridge {
    public OfflineWebView webView;

    public final void applyTheme(app.core.ConfigEditorTheme theme) {
        try {
            java.lang.String payload;
            ProfileInstallerUtils.checkNotNullParameter(theme, "theme");
            OfflineWebView webView = this.webView;
            if (webView != null) {
                // A web view whose offline lifecycle is not active is treated like a missing one,
                // so nothing is sent.
                if (!(webView.getOfflineLifecycle$app_release().isActive())) {
                    webView = null;
                }
                if (webView != null) {
                    payload = new JSONObject().put("dark", theme.dark).put("background", theme.background).put("text", theme.text).put("accent", theme.accent).put("selection", theme.selection).put("gutterBackground", theme.gutterBackground).put("gutterText", theme.gutterText).put("activeLine", theme.activeLine).toString();
                    ProfileInstallerUtils.requireNonNullNamed(payload, "toString(...)");
                    // The JSON text is spliced in as a JavaScript object literal, and ?. makes the
                    // call do nothing if the page lacks PrintDeckEditor; no result callback is
                    // registered.
                    webView.evaluateJavascript("window.PrintDeckEditor?.setTheme(" + payload + ")", (android.webkit.ValueCallback) null);
                }
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked JSON errors, without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
