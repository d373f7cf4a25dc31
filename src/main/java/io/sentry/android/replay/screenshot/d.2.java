// The rest of class d: kind 8 (media3 PlayerView's API 34 surface sync), whose PixelCopyHelper (PlayerView's private
// surface-sync helper) is not joined yet. It moves back into d.java once it is.
package io.sentry.android.replay.screenshot;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.window.SurfaceSyncGroup;

import app.core.FailureReport;
import app.core.FailureType;
import app.core.PixelCopyHelper;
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
            case 8: {
                // API 34 surface resize: hold the window's next frame until the surface has been
                // redrawn at its new size, then let the view invalidate itself.
                PixelCopyHelper helper = (PixelCopyHelper) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                AttachedSurfaceControl root = surfaceView.getRootSurfaceControl();
                if (root == null) {
                    return;
                }
                SurfaceSyncGroup group = new SurfaceSyncGroup("exo-sync-b-334901521");
                helper.syncGroup = group;
                group.add(root, () -> { });
                ((Runnable) this.third).run();
                root.applyTransactionOnDraw(new SurfaceControl.Transaction());
                return;
            }
            default:
                throw new IllegalStateException("d kind " + this.kind);
        }
    }
}
