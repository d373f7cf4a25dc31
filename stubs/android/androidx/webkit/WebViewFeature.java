// Stand-in for androidx.webkit.WebViewFeature (not served): whether the WebView provider supports a feature. This machine has no
// WebView provider behind the framework's WebView, so no provider feature is supported.
package androidx.webkit;

public final class WebViewFeature {
    public static final String WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE = "WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE";
    public static final String WEB_MESSAGE_LISTENER = "WEB_MESSAGE_LISTENER";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
