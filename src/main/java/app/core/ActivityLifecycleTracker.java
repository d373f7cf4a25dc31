/*
 * Injects the lifecycle ReportFragment into every activity as it is created, after checking the
 * activity is non-null; no other lifecycle callback is overridden.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.EmptyActivityLifecycleCallbacks;
import androidx.lifecycle.ReportFragment;

public final class ActivityLifecycleTracker extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ProfileInstallerUtils.checkNotNullParameter(activity, "activity");
        ReportFragment.injectIfNeededIn(activity);
    }
}
