// Merged statics the compiled code calls XmlTagUtils: so far the vector icon of the config fields' default hint (ConfigFieldContent DEFAULT_HINT) and the agent settings' restore icon.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class XmlTagUtils {
    private static ImageVector vectorIcon;

    private XmlTagUtils() {
    }

    /** Built once and shared. A placeholder icon under its name. */
    public static ImageVector vectorIcon() {
        if (vectorIcon == null) {
            vectorIcon = AgentChecksSupport.placeholderIcon("XmlTagUtils.vector");
        }
        return vectorIcon;
    }

    private static ImageVector restoreIcon;

    /** The agent settings' restore-backup card icon (AgentSettingsPanels.renderAgentActions). A placeholder icon under its name. */
    public static ImageVector restoreIcon() {
        if (restoreIcon == null) {
            restoreIcon = AgentChecksSupport.placeholderIcon("XmlTagUtils.restore");
        }
        return restoreIcon;
    }
}
