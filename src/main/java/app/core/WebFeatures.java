// The WebView features the app's webkit code checks (androidx.webkit's internal WebViewFeatureInternal, not served).
package app.core;

public final class WebFeatures {
    /** SafeBrowsingResponse.backToSafety: the framework's from API 27. */
    public static final FeatureFlag safeBrowsing = new FeatureFlag("SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY", 27);

    /** WebViewCompat.addWebMessageListener: the provider's only. */
    public static final FeatureFlag webMessageListener = new FeatureFlag("WEB_MESSAGE_LISTENER");

    private WebFeatures() {
    }

    public static UnsupportedOperationException createUnsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
