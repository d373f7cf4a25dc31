// The portrait status of DeckComponents.printerHeader, drawn in its header's actions slot: the printer's connection indicator.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the inputs of the connection indicator and draws it when the header's actions slot invokes
 * it with a composer and an int of change flags.
 */
public final class PortraitStatusContent implements Function2 {
    public final PrinterSnapshot snapshot;
    public final ConnectionRoute mode;
    public final CoordinatedConnectionState connectionState;
    public final boolean cloudOffline;
    public final float scale;

    public PortraitStatusContent(PrinterSnapshot snapshot, ConnectionRoute mode, CoordinatedConnectionState connectionState, boolean cloudOffline, float scale) {
        this.snapshot = snapshot;
        this.mode = mode;
        this.connectionState = connectionState;
        this.cloudOffline = cloudOffline;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // The group is skipped only when the low two flag bits equal 2 (flags 6 gives 6 & 3 = 2)
        // and the composer reports skipping. In every other case the indicator is composed again
        // from the five fields, with 0 as its own flags.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckComponents.connectionIndicator(this.snapshot, this.mode, this.connectionState, this.cloudOffline, this.scale, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
