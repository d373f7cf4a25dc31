// androidx.webkit's WebSettingsCompat.setAlgorithmicDarkeningAllowed (not served) under the name WebViewFactory calls: lets the
// WebView darken a light page when the app is in dark theme (the framework's setting from API 33).
package app.core;

import android.os.Build;
import android.webkit.WebSettings;

public final class DarkeningSupport {
    private DarkeningSupport() {
    }

    public static void applyAlgorithmicDarkening(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= 33) {
            settings.setAlgorithmicDarkeningAllowed(true);
            return;
        }
        // Older platforms darken only through the WebView provider, which this build has no access to.
        throw WebViewFeatures.unsupportedException();
    }
}
