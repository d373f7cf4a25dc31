package app.core;

import kotlin.Unit;

/**
 * The retry of the agent group's failed load (SettingsAgentGroup, ERROR state): reloads the cloud
 * agents when their sync failed and retries the local discovery when it failed.
 */
public final class AgentReloadAction implements ValueProvider {
    public final ValueProvider cloudAction;
    public final boolean cloudFailed;
    public final ValueProvider localAction;
    public final boolean localFailed;

    public AgentReloadAction(ValueProvider cloudAction, boolean cloudFailed, ValueProvider localAction, boolean localFailed) {
        this.cloudAction = cloudAction;
        this.cloudFailed = cloudFailed;
        this.localAction = localAction;
        this.localFailed = localFailed;
    }

    @Override
    public final Object invoke() {
        if (this.cloudFailed) {
            this.cloudAction.invoke();
        }
        if (this.localFailed) {
            this.localAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
