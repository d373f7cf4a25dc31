// The compact temperature overview's body inside TemperatureOverviewKt.renderTemperatureOverview's card frame (CardContainer.container), drawn by ControlCardParts.temperatureOverviewBody.
package app.core;

import java.util.List;

public final class TemperatureOverviewLambda implements SettingsContent {
    public final boolean online;
    public final List items;
    public final GroupedItems groups;
    public final SyncCallback firstState;
    public final SyncRequest first;

    public TemperatureOverviewLambda(boolean online, List items, GroupedItems groups, SyncCallback firstState, SyncRequest first) {
        this.online = online;
        this.items = items;
        this.groups = groups;
        this.firstState = firstState;
        this.first = first;
    }

    /** The card frame's box scope, the card's layout, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object layout, Object composerArg, Object changedArg) {
        ControlCardParts.temperatureOverviewBody(online, items, groups, firstState, first, UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
