package app.core;

import kotlin.Unit;

/**
 * The retry of the agent group's failed load (SettingsAgentGroup, ERROR state): reloads the cloud
 * agents when their sync failed and retries the local discovery when it failed.
 */
public final class AgentReloadAction implements AR {
    public final AR cloudAction;
    public final boolean cloudFailed;
    public final AR localAction;
    public final boolean localFailed;

    public AgentReloadAction(AR cloudAction, boolean cloudFailed, AR localAction, boolean localFailed) {
        this.cloudAction = cloudAction;
        this.cloudFailed = cloudFailed;
        this.localAction = localAction;
        this.localFailed = localFailed;
    }

    @Override
    public final Object b() {
        if (this.cloudFailed) {
            this.cloudAction.b();
        }
        if (this.localFailed) {
            this.localAction.b();
        }
        return Unit.INSTANCE;
    }
}
