// The CompositionLocal carrying the layout orientation; landscape unless the host provides another.
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class OrientationLocals {
    public static final ProvidableCompositionLocal<Orientation> orientation =
            CompositionLocalKt.staticCompositionLocalOf(() -> Orientation.LANDSCAPE);
    public static final ProvidableCompositionLocal<Orientation> localOrientation = orientation;

    private OrientationLocals() {
    }
}
