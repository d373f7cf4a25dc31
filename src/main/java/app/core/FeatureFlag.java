// A WebView feature (androidx.webkit's internal ApiFeature, not served): supported by the framework from an API level, or by the WebView provider.
package app.core;

import android.os.Build;

import androidx.webkit.WebViewFeature;

public final class FeatureFlag {
    public final String name;
    public final int frameworkSdk;

    public FeatureFlag(String name, int frameworkSdk) {
        this.name = name;
        this.frameworkSdk = frameworkSdk;
    }

    public final boolean isFrameworkSupported() {
        return Build.VERSION.SDK_INT >= frameworkSdk;
    }

    /** A feature with no framework API (the provider alone can support it). */
    public FeatureFlag(String name) {
        this(name, Integer.MAX_VALUE);
    }

    public final boolean isSupported() {
        return isFrameworkSupported() || isBoundarySupported();
    }

    public final boolean isBoundarySupported() {
        return WebViewFeature.isFeatureSupported(name);
    }
}
