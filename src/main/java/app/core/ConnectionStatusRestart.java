// Restart block of DeckComponents.connectionStatus: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Captures the eleven values of one connectionStatus call, its nine arguments plus the changed and
 * defaults masks, so the runtime can replay that call.
 */
public final class ConnectionStatusRestart implements ComposeContentAction {
    public final boolean ready;
    public final String label;
    public final float scale;
    public final Modifier modifier;
    public final float height;
    public final String description;
    public final boolean degraded;
    public final boolean connecting;
    public final ImageVector icon;
    public final int changed;
    /**
     * Compose's default-argument mask, passed back untouched, so parameters that took their
     * defaults on the first call keep them on each restart.
     */
    public final int defaults;

    public ConnectionStatusRestart(boolean ready, String label, float scale, Modifier modifier, float height, String description, boolean degraded, boolean connecting, ImageVector icon, int changed, int defaults) {
        this.ready = ready;
        this.label = label;
        this.scale = scale;
        this.modifier = modifier;
        this.height = height;
        this.description = description;
        this.degraded = degraded;
        this.connecting = connecting;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The runtime passes its composer first; the Integer second argument is unboxed and then
        // ignored in favour of the stored flags.
        UiComposer composer = UiComposer.of(obj);
        // Only changed gets its lowest bit set, which forces recomposition (0 becomes 1); defaults
        // is passed unaltered.
        DeckComponents.connectionStatus(this.ready, this.label, this.scale, this.modifier, this.height, this.description, this.degraded, this.connecting, this.icon, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
