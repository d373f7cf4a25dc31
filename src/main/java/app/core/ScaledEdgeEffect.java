/*
 * EdgeEffect that records the display density, obtained through Compose's Density for the context.
 * It resets pullDistance to 0 on every absorb, pull or release, then hands the event on to the
 * platform implementation.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    public final float density;
    public float pullDistance;

    /**
     * density is final and read only here, so a later change in the context's density is not
     * reflected.
     */
    public ScaledEdgeEffect(Context context) {
        super(context);
        this.density = androidx.compose.ui.unit.AndroidDensity_androidKt.Density(context).getDensity() * 1;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }
}
