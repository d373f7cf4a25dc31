/*
 * Supplies fixed gesture timings to Compose: a long press after 400 ms, a double tap within 300 ms
 * with no minimum gap, and a 16-pixel touch slop.
 */
package app.core;

import androidx.compose.ui.platform.ViewConfiguration;

public final class TimingConfig implements ViewConfiguration {
    @Override
    public final long getLongPressTimeoutMillis() {
        return 400L;
    }

    @Override
    public final long getDoubleTapTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long getDoubleTapMinTimeMillis() {
        return 0L;
    }

    @Override
    public final float getTouchSlop() {
        return 16.0f;
    }
}
