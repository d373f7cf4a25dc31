// androidx.webkit's WebViewFeatureInternal under the files' name: a WebView feature checked before a webkit call, supported by
// the framework from an API level or by the WebView provider (over the WebViewFeature stand-in). BedMeshWebClient's
// WebFeatures/FeatureFlag and WebViewFactory's WebFeatureSupport name the same thing.
package app.core;

import android.os.Build;

import androidx.webkit.WebViewFeature;

public final class WebViewFeatures {
    /** Needed by JsReplyProxy.postMessage (the render bridge's channel to the page); no framework API. */
    public static final WebViewFeatures WEB_MESSAGE_LISTENER = new WebViewFeatures(WebViewFeature.WEB_MESSAGE_LISTENER);
    /** SafeBrowsingResponse.backToSafety: the framework's from API 27. */
    public static final WebViewFeatures SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY = new WebViewFeatures("SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY", 27);

    public final String name;
    public final int frameworkSdk;

    private WebViewFeatures(String name) {
        this(name, Integer.MAX_VALUE);
    }

    private WebViewFeatures(String name, int frameworkSdk) {
        this.name = name;
        this.frameworkSdk = frameworkSdk;
    }

    public final boolean isFrameworkSupported() {
        return Build.VERSION.SDK_INT >= frameworkSdk;
    }

    public final boolean isBoundarySupported() {
        return WebViewFeature.isFeatureSupported(this.name);
    }

    public final boolean isSupported() {
        return isFrameworkSupported() || isBoundarySupported();
    }

    /** WebViewFeatureInternal.getUnsupportedOperationException(). */
    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
