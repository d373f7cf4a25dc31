// Stand-in for androidx.webkit.WebResourceErrorCompat (not served): a WebView load error as WebViewClientCompat reports it.
package androidx.webkit;

public abstract class WebResourceErrorCompat {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
