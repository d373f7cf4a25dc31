// androidx.webkit's WebViewFeatureInternal under the files' name: a WebView provider feature checked before a webkit call, over the WebViewFeature stand-in.
package app.core;

import androidx.webkit.WebViewFeature;

public final class WebViewFeatures {
    /** Needed by JsReplyProxy.postMessage (the render bridge's channel to the page). */
    public static final WebViewFeatures WEB_MESSAGE_LISTENER = new WebViewFeatures(WebViewFeature.WEB_MESSAGE_LISTENER);

    public final String name;

    private WebViewFeatures(String name) {
        this.name = name;
    }

    public final boolean isSupported() {
        return WebViewFeature.isFeatureSupported(this.name);
    }

    /** WebViewFeatureInternal.getUnsupportedOperationException(). */
    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
