// The temperature overview card's dialog switch (TemperatureOverviewKt.renderTemperatureCard): case 1 the items dialog (DETAILS), case 2 the selection dialog (SETTINGS).
package app.core;

public abstract class OverviewTabSwitchMap {
    /** Indexed by OverviewTab ordinal. */
    public static final int[] $SwitchMap$app$core$OverviewTab;

    static {
        int[] mapping = new int[OverviewTab.values().length];
        // The card's tap opens SETTINGS (StateUpdater2 kind 20), whose dialog is the object selection; DETAILS opens the items dialog.
        mapping[OverviewTab.DETAILS.ordinal()] = 1;
        mapping[OverviewTab.SETTINGS.ordinal()] = 2;
        $SwitchMap$app$core$OverviewTab = mapping;
    }
}
