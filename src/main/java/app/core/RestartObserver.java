// The restart-scope type AgentSettingsPanels names for endRestartGroup's result: between ScopeUpdate and RestartScope, adding nothing.
package app.core;

public abstract class RestartObserver extends ScopeUpdate {
}
