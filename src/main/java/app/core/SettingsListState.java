package app.core;

/**
 * What the agent list of the settings' agent group shows (SettingsAgentGroup): still loading, a
 * failed load, no agent found, or the agents.
 */
public enum SettingsListState {
    LOADING,
    ERROR,
    EMPTY,
    CONTENT
}
