// Restart block of TemperatureOverviewKt.renderAdaptiveLayout: the runtime calls it to recompose that function with the same arguments.
package app.core;

import java.util.List;
import kotlin.Unit;

public final class GroupLayoutContent implements ComposeContentAction {
    public final GroupedItems groups;
    public final List items;
    public final TemperatureHistoryState history;
    public final int rangeMinutes;
    public final boolean online;
    public final boolean readOnly;
    public final boolean compact;
    public final boolean singleLine;
    public final SettingsContent onEdit;
    public final ValueProvider onRetry;
    public final int changed;

    public GroupLayoutContent(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact, boolean singleLine, SettingsContent onEdit, ValueProvider onRetry, int changed) {
        this.groups = groups;
        this.items = items;
        this.history = history;
        this.rangeMinutes = rangeMinutes;
        this.online = online;
        this.readOnly = readOnly;
        this.compact = compact;
        this.singleLine = singleLine;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderAdaptiveLayout(this.groups, this.items, this.history, this.rangeMinutes, this.online, this.readOnly, this.compact, this.singleLine, this.onEdit, this.onRetry, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
