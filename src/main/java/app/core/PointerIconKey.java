// The ui module's composition locals as the Java files read them (PointerIconKey.x): the served CompositionLocalsKt locals.
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.input.pointer.PointerIconService;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * density, localDensity, key and DENSITY are LocalDensity; localLayoutDirection LocalLayoutDirection;
 * viewConfigurationKey LocalViewConfiguration; pointerIconLocal and POINTER_ICON_STATE
 * LocalPointerIconService.
 */
public final class PointerIconKey {
    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<Density> localDensity = density;
    public static final ProvidableCompositionLocal<Density> key = density;
    public static final ProvidableCompositionLocal<Density> DENSITY = density;
    public static final ProvidableCompositionLocal<LayoutDirection> localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<ViewConfiguration> viewConfigurationKey = CompositionLocalsKt.getLocalViewConfiguration();
    public static final ProvidableCompositionLocal<PointerIconService> pointerIconLocal = CompositionLocalsKt.getLocalPointerIconService();
    public static final ProvidableCompositionLocal<PointerIconService> POINTER_ICON_STATE = pointerIconLocal;

    private PointerIconKey() {
    }

    /** The default of a local read where none is provided: CompositionLocalsKt's noLocalProvidedFor. */
    public static Void noLocalProvided(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
