package app.core;

import kotlin.Unit;

/**
 * An agent row's action in the agent list (AgentSettingsPanels.agentListSection): kind 0 is the
 * row's click (onAgentClick), kind 1 its update (onAgentUpdate); either hands the row's item to
 * its callback.
 */
public final class ItemActionLambda implements ValueProvider {
    public final BR action;
    public final AgentSettingsItem item;
    public final int kind;

    public ItemActionLambda(BR action, AgentSettingsItem item, int kind) {
        this.action = action;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }
}
