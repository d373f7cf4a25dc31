// Compose's ViewConfiguration (androidx.compose.ui.platform.ViewConfiguration) under the obfuscated name the files use:
// c = long-press timeout, b = double-tap timeout, g = double-tap minimum time, d = touch slop.
package app.core;

import androidx.compose.ui.platform.ViewConfiguration;

public interface T31 extends ViewConfiguration {
    long c();

    long b();

    long g();

    float d();

    @Override
    default long getLongPressTimeoutMillis() {
        return c();
    }

    @Override
    default long getDoubleTapTimeoutMillis() {
        return b();
    }

    @Override
    default long getDoubleTapMinTimeMillis() {
        return g();
    }

    @Override
    default float getTouchSlop() {
        return d();
    }
}
