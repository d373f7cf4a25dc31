/*
 * Builds platform magnifiers for a View in two variants, held as the shared LEGACY and MODERN
 * instances. Variant 0 reports isSupported false and wraps a new Magnifier in the API 28
 * implementation. Any other variant reports true and uses the API 29 implementation.
 */
package app.core;

import android.view.View;
import android.widget.Magnifier;
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl;
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl;
import androidx.compose.ui.unit.Density;

public final class MagnifierFactory implements ViewBinder {

    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    public final int variant;

    public MagnifierFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean isSupported() {
        switch (variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl bind(View view, Density density) {
        int current = this.variant;
        switch (current) {
            case 0:
                return new PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl(new Magnifier(view));
            default:
                return new PlatformMagnifierFactoryApi29Impl.PlatformMagnifierImpl(new Magnifier(view));
        }
    }
}
