// The temperature overview card's content (TemperatureOverviewKt.renderTemperatureCard's body): AdaptiveLayoutContent in a BoxWithConstraints.
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class TemperatureCardBody implements BodyContent {
    public final boolean online;
    public final int nozzleCount;
    public final int componentCount;
    public final boolean editMode;
    public final int hiddenCount;
    public final MutableState rangeState;
    public final MutableState dialogState;
    public final ThemeColors colors;
    public final List items;
    public final List visibleItems;
    public final GroupedItems groups;
    public final TemperatureHistoryState history;
    public final SettingsContent onEdit;
    public final Object scope;
    public final PrinterController actions;
    public final List visibleNames;

    public TemperatureCardBody(boolean online, int nozzleCount, int componentCount, boolean editMode, int hiddenCount, MutableState rangeState,
            MutableState dialogState, ThemeColors colors, List items, List visibleItems, GroupedItems groups, TemperatureHistoryState history,
            SettingsContent onEdit, Object scope, PrinterController actions, List visibleNames) {
        this.online = online;
        this.nozzleCount = nozzleCount;
        this.componentCount = componentCount;
        this.editMode = editMode;
        this.hiddenCount = hiddenCount;
        this.rangeState = rangeState;
        this.dialogState = dialogState;
        this.colors = colors;
        this.items = items;
        this.visibleItems = visibleItems;
        this.groups = groups;
        this.history = history;
        this.onEdit = onEdit;
        this.scope = scope;
        this.actions = actions;
        this.visibleNames = visibleNames;
    }

    /**
     * The card's column scope, the composer and the change flags: a BoxWithConstraints (all defaults) whose content,
     * AdaptiveLayoutContent, takes the same captures in the same order and lays the card out by the box's size; it is
     * handed over as a remembered composable lambda given the new captures on every pass (the content skips while the
     * box's constraints are unchanged, so only the lambda's update redraws it with a new selection).
     */
    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        ComposeHelpers.constrainedBox(null, null, false, ComposeHelpers.rememberLambda(-1489522134,
                new AdaptiveLayoutContent(this.online, this.nozzleCount, this.componentCount, this.editMode, this.hiddenCount, this.rangeState, this.dialogState, this.colors,
                        this.items, this.visibleItems, this.groups, this.history, this.onEdit, (kotlinx.coroutines.CoroutineScope) this.scope, this.actions, this.visibleNames), composer),
                composer, 3072, 7);
        return kotlin.Unit.INSTANCE;
    }
}
