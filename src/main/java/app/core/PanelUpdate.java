// Restart block of SpoolScreensKt.drawPanelContent: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;

/**
 * Keeps every argument of one drawPanelContent call in final fields, so each replay passes that
 * call's values, including the same visibleTabs builder and callback objects, rather than fresh
 * ones.
 */
public final class PanelUpdate implements ComposeContentAction {
    public final FilamentUiState spoolItem;
    public final PrinterSession printerSession;
    public final ListBuilder visibleTabs;
    public final SpoolSelection activeTab;
    public final ClearTask switchToSpools;
    public final boolean spoolApiAvailable;
    public final ClearTask refreshInventory;
    /**
     * The caller's packed change flags, stored unchanged; only the replay alters them.
     */
    public final int changed;

    public PanelUpdate(FilamentUiState spoolItem, PrinterSession printerSession, ListBuilder visibleTabs, SpoolSelection activeTab, ClearTask switchToSpools, boolean spoolApiAvailable, ClearTask refreshInventory, int changed) {
        this.spoolItem = spoolItem;
        this.printerSession = printerSession;
        this.visibleTabs = visibleTabs;
        this.activeTab = activeTab;
        this.switchToSpools = switchToSpools;
        this.spoolApiAvailable = spoolApiAvailable;
        this.refreshInventory = refreshInventory;
        this.changed = changed;
    }

    /**
     * The second argument is cast to Integer and unboxed only; its value is ignored, and anything
     * not an Integer fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set before updateChangedFlags, so stored flags 0b0110 go in as 0b0111.
        SpoolScreensKt.drawPanelContent(this.spoolItem, this.printerSession, this.visibleTabs, this.activeTab, this.switchToSpools, this.spoolApiAvailable, this.refreshInventory, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
