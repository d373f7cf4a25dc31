// The compact temperature overview's body inside TemperatureOverviewKt.renderTemperatureOverview's card container, drawn by ControlCardParts.temperatureOverviewBody.
package app.core;

import java.util.List;

public final class TemperatureOverviewLambda implements BodyContent {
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

    /** The container's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ControlCardParts.temperatureOverviewBody(online, items, groups, firstState, first, UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
