// Restart block of TemperatureOverviewKt.renderNozzleSection, TemperatureOverviewKt.renderTemperatureSection: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * One class serves two render functions with identical parameter lists. The kind field, fixed by
 * whoever built the block, decides which function a restart replays.
 */
public final class NozzleSectionContent implements ComposeContentAction {
    public final GroupedItems groups;
    public final List items;
    public final TemperatureHistoryState history;
    /**
     * This is passed through untouched to whichever section function kind selects.
     */
    public final int rangeMinutes;
    public final boolean online;
    public final boolean readOnly;
    public final boolean compact;
    public final SettingsContent onEdit;
    public final ValueProvider onRetry;
    public final int changed;
    /**
     * A value of 0 replays renderNozzleSection. Any other value, whatever it is, falls to the
     * default branch and replays renderTemperatureSection.
     */
    public final int kind;

    public NozzleSectionContent(GroupedItems groups, List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean readOnly, boolean compact, SettingsContent onEdit, ValueProvider onRetry, int changed, int kind) {
        this.groups = groups;
        this.items = items;
        this.history = history;
        this.rangeMinutes = rangeMinutes;
        this.online = online;
        this.readOnly = readOnly;
        this.compact = compact;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Both branches pass the same eleven values in the same order; only the called function
        // differs.
        switch (this.kind) {
            case 0:
                TemperatureOverviewKt.renderNozzleSection(this.groups, this.items, this.history, this.rangeMinutes, this.online, this.readOnly, this.compact, this.onEdit, this.onRetry, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                // Any nonzero kind lands here, so a wrong kind silently renders the temperature
                // section instead of failing.
                TemperatureOverviewKt.renderTemperatureSection(this.groups, this.items, this.history, this.rangeMinutes, this.online, this.readOnly, this.compact, this.onEdit, this.onRetry, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
