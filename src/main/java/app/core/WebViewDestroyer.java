/*
 * Tears down an OfflineWebView once and reports at most one error. destroyWebView and reportError
 * each guard with their own AtomicBoolean, and both set the shared closed flag. After either one
 * runs, isActive is false and any further errors are dropped.
 */
package app.core;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.webkit.WebViewFeature;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewDestroyer {

    /**
     * Volatile, so a close done on one thread is seen by isActive on another.
     */
    public volatile boolean closed;
    public final ErrorCallback errorCallback;
    public final ActionHandler2 cleanup;
    public final AtomicBoolean destroyed;
    public final AtomicBoolean errorReported;

    public WebViewDestroyer(ErrorCallback errorCallback, ActionHandler2 cleanup) {
        this.errorCallback = errorCallback;
        this.cleanup = cleanup;
        this.destroyed = new AtomicBoolean(false);
        this.errorReported = new AtomicBoolean(false);
    }

    public final void reportError(String message) {
        // isActive is checked first, so an error after destruction is not reported and does not
        // use up errorReported.
        if (isActive() && this.errorReported.compareAndSet(false, true)) {
            this.closed = true;
            this.errorCallback.report(message);
        }
    }

    public final boolean isActive() {
        return (this.closed || this.destroyed.get()) ? false : true;
    }

    public final void destroyWebView(OfflineWebView offlineWebView, boolean z) {
        Intrinsics.checkNotNull(offlineWebView, "webView");
        // Only the first caller proceeds; later calls return at once, even when given another
        // webView.
        if (this.destroyed.compareAndSet(false, true)) {
            this.closed = true;
            // cleanup runs before the view is detached, stopped or destroyed.
            this.cleanup.invoke(offlineWebView);
            if (WebViewFeature.isFeatureSupported("WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE")) {
                try {
                    RendererClient.attach(offlineWebView);
                } catch (Throwable th) {
                    ResultKt.logError(th);
                }
            }
            ViewParent parent = offlineWebView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                try {
                    viewGroup.removeView(offlineWebView);
                } catch (Throwable th2) {
                    ResultKt.logError(th2);
                }
            }
            // When z is true, stopLoading is skipped; the other steps still run.
            if (!z) {
                try {
                    offlineWebView.stopLoading();
                } catch (Throwable th3) {
                    ResultKt.logError(th3);
                }
            }
            // Each step has its own try, so a failure is logged and the remaining steps, ending
            // with destroy, still run.
            try {
                offlineWebView.removeAllViews();
            } catch (Throwable th4) {
                ResultKt.logError(th4);
            }
            try {
                offlineWebView.destroy();
            } catch (Throwable th5) {
                ResultKt.logError(th5);
            }
        }
    }
}
