// Obfuscated holder the Java files reach as L5.* (R8 merged it). as: the icon of a selected AgentSettingsPanels.iconLabelRow
// (SettingsAgentGroup shows it as its error icon); the placeholder icon, built once.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class L5 {
    private static ImageVector asIcon;

    private L5() {
    }

    public static ImageVector as() {
        if (asIcon == null) {
            asIcon = AgentChecksSupport.placeholderIcon("L5.as");
        }
        return asIcon;
    }
}
