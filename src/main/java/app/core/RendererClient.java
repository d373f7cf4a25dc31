// androidx.webkit's WebViewCompat render-process-client call, done through android.webkit.
package app.core;

import android.os.Build;
import android.webkit.WebView;

public final class RendererClient {
    private RendererClient() {
    }

    /** Sets the view's render-process client to none, so no callback reaches a view being torn down. */
    public static void attach(WebView webView) {
        if (Build.VERSION.SDK_INT >= 29) {
            webView.setWebViewRenderProcessClient(null);
        }
    }
}
