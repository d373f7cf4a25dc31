// Stand-in for androidx.webkit.WebViewClientCompat (not served): the compat callbacks the app overrides (a = onReceivedError, b = onSafeBrowsingHit), fed from android.webkit.WebViewClient.
package androidx.webkit;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.internal.WebResourceErrorImpl;

import app.core.SafeBrowsingResponseWrapper;

public class WebViewClientCompat extends WebViewClient {

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        a(view, request, new WebResourceErrorImpl(error));
    }

    /** onReceivedError with the compat error: by default reported the legacy way for the main frame. */
    @SuppressWarnings("deprecation")
    public void a(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
        if (error != null && request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse response) {
        b(view, request, new SafeBrowsingResponseWrapper(response));
    }

    /** onSafeBrowsingHit with the compat response: by default shows the interstitial. */
    public void b(WebView view, WebResourceRequest request, SafeBrowsingResponseWrapper response) {
        ((SafeBrowsingResponse) response.frameworkResponse).showInterstitial(true);
    }
}
