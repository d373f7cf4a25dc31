/*
 * Takes a string result and hands it on to a WebViewStateUpdater. The value is decoded as a JSON
 * string only when this callback's web view is still the owner's current one and its offline
 * lifecycle is active. In every other case, and whenever the value is not a JSON string, the
 * updater gets null.
 */
package app.core;

import android.webkit.ValueCallback;

import org.json.JSONTokener;
import kotlin.Result.Failure;

public final class JsonStringCallback implements ValueCallback {
    public final EditorThemeBridge owner;
    public final OfflineWebView webView;
    public final WebViewStateUpdater callback;

    public JsonStringCallback(EditorThemeBridge editorThemeBridge, OfflineWebView offlineWebView, WebViewStateUpdater webViewStateUpdater) {
        this.owner = editorThemeBridge;
        this.webView = offlineWebView;
        this.callback = webViewStateUpdater;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String str = (String) value;
        Object result = null;
        if (this.owner.webView == this.webView && this.webView.getOfflineLifecycle$app_release().isActive()) {
            Object parsed;
            try {
                // Examples: the text "\"abc\"" yields abc, while 42 or {} yield null because they
                // decode to a non-String.
                Object nextValue = new JSONTokener(str).nextValue();
                if (nextValue instanceof String) {
                    parsed = (String) nextValue;
                } else {
                    parsed = null;
                }
            } catch (Throwable throwable) {
                // A parse error becomes a Failure, which is then turned into null below; the
                // exception never reaches the updater.
                parsed = ResultKt.createFailure(throwable);
            }
            if (!(parsed instanceof Failure)) {
                result = parsed;
            }
            str = (String) result;
        } else {
            str = null;
        }
        this.callback.invoke(str);
    }
}
