package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleTracker extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ProfileInstallerUtils.checkNotNullParameter(activity, "activity");
        int i = ActivityHookRegistry.marker;
        // Runs for every activity at creation, before any later lifecycle callback for it.
        ActivityHooks.install(activity);
    }
}
