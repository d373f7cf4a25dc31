// The agent operation the agent settings panel is running (NONE when idle); renderAgentActions highlights the INSTALL card.
package app.core;

public enum AgentOperation {
    NONE,
    INSTALL
}
