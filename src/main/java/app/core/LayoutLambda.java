/*
 * Composable slot that forwards its stored frame, items, spacing, column count, four boolean
 * switches, alignment and padding provider to TemperatureOverviewKt.renderAdaptiveLayout.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class LayoutLambda implements ComposeContentAction {
    public final GroupedItems frame;
    public final List items;
    public final TemperatureHistoryState spacing;
    public final int columns;
    public final boolean wrap;
    public final boolean fill;
    public final boolean expand;
    public final boolean center;
    public final SettingsContent alignment;
    public final ValueProvider padding;

    /**
     * The last constructor argument is not stored; the other values are kept in the same order
     * renderAdaptiveLayout takes them.
     */
    public LayoutLambda(GroupedItems packet, List list, TemperatureHistoryState gridSettings, int i, boolean z, boolean z2, boolean z3, boolean z4, SettingsContent versionString, ValueProvider pinnedTabs, int i2) {
        this.frame = packet;
        this.items = list;
        this.spacing = gridSettings;
        this.columns = i;
        this.wrap = z;
        this.fill = z2;
        this.expand = z3;
        this.center = z4;
        this.alignment = versionString;
        this.padding = pinnedTabs;
    }

    @Override
    public final Object invoke(Object obj, Object it) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) it).getClass();
        // The flags passed to the layout come from mixBits(1), not from the caller's argument.
        int flags = CommonUtilsKt.mixBits(1);
        TemperatureOverviewKt.renderAdaptiveLayout(frame, items, spacing, columns, wrap, fill, expand, center, alignment, padding, composer, flags);
        return Unit.INSTANCE;
    }
}
