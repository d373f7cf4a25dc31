// The progress provider of an agent row's update bar (AgentSettingsPanels.renderAgentStatus, kind 4): the bar reads the
// update's progress (0 to 100) through it as a fraction.
package app.core;

public final class StatusLambda implements ValueProvider {
    public final int kind;
    public final AgentUpdateStatus status;

    public StatusLambda(int kind, AgentUpdateStatus status) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public Object invoke() {
        return this.status.progress / 100.0F;
    }
}
