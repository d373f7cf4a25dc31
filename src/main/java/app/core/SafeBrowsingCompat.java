/*
 * Static wrappers that answer a WebView SafeBrowsingResponse, one showing the interstitial and one
 * going back to safety, both passing true to allow reporting.
 */
package app.core;

import android.webkit.SafeBrowsingResponse;

public abstract class SafeBrowsingCompat {
    public static void showInterstitialCompat(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }

    public static void backToSafetyCompat(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.backToSafety(true);
    }
}
