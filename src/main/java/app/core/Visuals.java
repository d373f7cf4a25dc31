// The icon of an agent row's bind action (AgentSettingsPanels.renderAgentStatus): the placeholder icon, built once.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Visuals {
    private static ImageVector linkIconIcon;

    private Visuals() {
    }

    // The bind action's icon.
    public static ImageVector linkIcon() {
        if (linkIconIcon == null) {
            linkIconIcon = AgentChecksSupport.placeholderIcon("Visuals.linkIcon");
        }
        return linkIconIcon;
    }
}
