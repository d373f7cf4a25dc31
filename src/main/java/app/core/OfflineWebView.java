/*
 * A WebView that rejects a null context and keeps the WebViewDestroyer given at construction,
 * exposing it through an accessor for other app code.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

public final class OfflineWebView extends WebView {
    public final WebViewDestroyer offlineLifecycle;

    public OfflineWebView(Context context, WebViewDestroyer offlineLifecycleBinding) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.offlineLifecycle = offlineLifecycleBinding;
    }

    public final WebViewDestroyer getOfflineLifecycle$app_release() {
        return offlineLifecycle;
    }
}
