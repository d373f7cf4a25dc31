// The icon of an agent row's update action (AgentSettingsPanels.renderAgentStatus): the placeholder icon, built once.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class UpdateIcons {
    private static ImageVector systemUpdateIcon;

    private UpdateIcons() {
    }

    // The update action's icon.
    public static ImageVector systemUpdate() {
        if (systemUpdateIcon == null) {
            systemUpdateIcon = AgentChecksSupport.placeholderIcon("UpdateIcons.systemUpdate");
        }
        return systemUpdateIcon;
    }
}
