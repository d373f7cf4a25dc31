/*
 * Spatializer listener that runs one Runnable when availability or enablement changes, ignoring
 * which spatializer changed and its new value. Both events run the same Runnable, so it cannot
 * tell them apart.
 */
package app.core;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable runnable;

    public SpatializerStateListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        this.runnable.run();
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        this.runnable.run();
    }
}
