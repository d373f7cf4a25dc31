// The activity that hosts the root screen; its screens reach the host's lifecycle through it.
package app.core;

import androidx.lifecycle.Lifecycle;

public class HostActivity extends BaseActivity {
    /**
     * The host's lifecycle, which the root screen's effects observe to follow the activity into
     * and out of the foreground.
     */
    public final Lifecycle getLifecycleBridge() {
        return getLifecycle();
    }
}
