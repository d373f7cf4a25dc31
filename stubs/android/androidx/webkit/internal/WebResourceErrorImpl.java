// Stand-in for androidx.webkit.internal.WebResourceErrorImpl (not served): the compat error over the framework's WebResourceError.
package androidx.webkit.internal;

import android.webkit.WebResourceError;

import androidx.webkit.WebResourceErrorCompat;

public final class WebResourceErrorImpl extends WebResourceErrorCompat {
    private final WebResourceError frameworkError;

    public WebResourceErrorImpl(WebResourceError error) {
        this.frameworkError = error;
    }

    @Override
    public int getErrorCode() {
        // Reads the framework error directly with no feature check, unlike androidx.webkit, which
        // throws UnsupportedOperationException when the feature is unsupported.
        return frameworkError.getErrorCode();
    }

    @Override
    public CharSequence getDescription() {
        return frameworkError.getDescription();
    }
}
