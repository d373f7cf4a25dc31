// Restart block of SpoolScreensKt.SpoolManagerScreen: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Captures one SpoolManagerScreen call's four arguments and its changed flags; each invoke replays
 * that call with the composer it receives, so the screen can be redrawn without its caller.
 */
public final class SpoolManagerUpdate implements ComposeContentAction {
    public final FilamentUiState uiState;
    public final PrinterSession actions;
    public final boolean spoolApiAvailable;
    public final ClearCallback navigateBack;
    public final int changed;

    public SpoolManagerUpdate(FilamentUiState uiState, PrinterSession actions, boolean spoolApiAvailable, ClearCallback navigateBack, int changed) {
        this.uiState = uiState;
        this.actions = actions;
        this.spoolApiAvailable = spoolApiAvailable;
        this.navigateBack = navigateBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them.
        SpoolScreensKt.SpoolManagerScreen(this.uiState, this.actions, this.spoolApiAvailable, this.navigateBack, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
