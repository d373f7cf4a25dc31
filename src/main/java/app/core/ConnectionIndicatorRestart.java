// Restart block of DeckComponents.connectionIndicator: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Holds the arguments of one connectionIndicator call, so the runtime can repeat that call when
 * the scope is invalidated.
 */
public final class ConnectionIndicatorRestart implements ComposeContentAction {
    public final PrinterSnapshot snapshot;
    public final ConnectionRoute mode;
    public final CoordinatedConnectionState connectionState;
    public final boolean cloudOffline;
    public final float scale;
    /**
     * The caller's changed flags, stored as given; invoke ORs in the lowest bit on each restart.
     */
    public final int changed;

    public ConnectionIndicatorRestart(PrinterSnapshot snapshot, ConnectionRoute mode, CoordinatedConnectionState connectionState, boolean cloudOffline, float scale, int changed) {
        this.snapshot = snapshot;
        this.mode = mode;
        this.connectionState = connectionState;
        this.cloudOffline = cloudOffline;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The runtime passes its composer as the first argument; the second, an Integer, is
        // unboxed but not used.
        UiComposer composer = UiComposer.of(obj);
        // Setting the lowest bit (changed 4 becomes 5) is the Compose flag that makes the function
        // run instead of skipping.
        DeckComponents.connectionIndicator(this.snapshot, this.mode, this.connectionState, this.cloudOffline, this.scale, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
