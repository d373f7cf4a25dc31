// The app's own merged three-capture Runnable class (an R8 lambda group under this package name); kind selects the body.
package io.sentry.android.replay.screenshot;

import android.webkit.WebView;

import app.core.FailureReport;
import app.core.FailureType;
import app.core.SafeWebViewClient;

public final class d implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public d(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // The asset loader failed on a main-frame request: reported on the view's thread.
                ((SafeWebViewClient) this.first).reportFailure((WebView) this.second, new FailureReport(FailureType.UNKNOWN, (Integer) null, (Integer) null, 6));
                return;
            // Kind 8 waits in d.2.java until PixelCopyHelper is joined.
            default:
                throw new IllegalStateException("d kind " + this.kind);
        }
    }
}
