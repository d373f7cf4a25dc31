// Settings helpers the compiled code calls as UiHelpers.*: the agent section's icon.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class UiHelpers {
    private UiHelpers() {
    }

    /** The agent icon (the same vector as AgentChecks.agentIcon). */
    public static ImageVector agentIcon() {
        return AgentChecks.agentIcon();
    }
}
