package app.core;

import android.app.ActivityOptions;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class SurfaceSyncHelper {

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        // Mode 1 is the platform's allowed mode for background activity starts from the pending
        // intent.
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        SurfaceSyncGroup surfaceSyncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
        return surfaceSyncGroup;
    }

    public static void applyDetachedLifecycle(SurfaceView surfaceView) {
        // Lifecycle 2 ties the surface to window attachment rather than to visibility.
        surfaceView.setSurfaceLifecycle(2);
    }
}
