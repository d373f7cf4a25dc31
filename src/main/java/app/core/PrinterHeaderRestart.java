// Restart block of DeckComponents.printerHeader: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PrinterHeaderRestart implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final PrinterSnapshot snapshot;
    public final float scale;
    public final Modifier modifier;
    public final ConnectionRoute mode;
    public final CoordinatedConnectionState connectionState;
    public final boolean cloudOffline;
    public final float statusHeight;
    public final float height;
    public final ComposableContent2 actions;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final int kind;

    public PrinterHeaderRestart(String title, String subtitle, PrinterSnapshot snapshot, float scale, Modifier modifier, ConnectionRoute mode, CoordinatedConnectionState connectionState, boolean cloudOffline, float statusHeight, float height, ComposableContent2 actions, int changed, int changed1, int defaults, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.snapshot = snapshot;
        this.scale = scale;
        this.modifier = modifier;
        this.mode = mode;
        this.connectionState = connectionState;
        this.cloudOffline = cloudOffline;
        this.statusHeight = statusHeight;
        this.height = height;
        this.actions = actions;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.printerHeader(this.title, this.subtitle, this.snapshot, this.scale, this.modifier, this.mode, this.connectionState, this.cloudOffline, this.statusHeight, this.height, this.actions, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), CommonUtilsKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
