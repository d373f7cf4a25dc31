// Icons of the agent rows (AgentSettingsPanels.renderAgentStatus); each is the placeholder icon, built once.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class AppIcons {
    private static ImageVector deviceIcon;
    private static ImageVector linkOffIcon;

    private AppIcons() {
    }

    // The device icon in the row's icon box.
    public static ImageVector device() {
        if (deviceIcon == null) {
            deviceIcon = AgentChecksSupport.placeholderIcon("AppIcons.device");
        }
        return deviceIcon;
    }

    // The icon of the row's unbind action.
    public static ImageVector linkOff() {
        if (linkOffIcon == null) {
            linkOffIcon = AgentChecksSupport.placeholderIcon("AppIcons.linkOff");
        }
        return linkOffIcon;
    }
}
