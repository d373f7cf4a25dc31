// androidx.webkit's WebViewCompat provider lookup (not served) as the files use it: a(webView) wraps the provider's
// boundary object for that WebView; a is the class's WebView map (read only to load the class).
package app.core;

import android.webkit.WebView;

import java.util.WeakHashMap;

public final class WebViewProviderLookup {
    public static final WeakHashMap a = new WeakHashMap();

    private WebViewProviderLookup() {
    }

    /** The WebView provider's side of webView, through the glue factory WebViewProviderHolder picked. */
    public static WebViewProviderWrapper a(WebView webView) {
        return new WebViewProviderWrapper(WebViewProviderHolder.factory.createWebView(webView));
    }
}
