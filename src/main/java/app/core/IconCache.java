// The cache of the "Filled.Exposure" vector icon that PrinterActionContent builds on first use, and the settings icon
// its kind 23 draws (a placeholder icon under its name).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    public static ImageVector exposureIcon;
    private static ImageVector settingsIcon;

    private IconCache() {
    }

    public static ImageVector getSettingsIcon() {
        if (settingsIcon == null) {
            settingsIcon = AgentChecksSupport.placeholderIcon("Filled.Settings");
        }
        return settingsIcon;
    }
}
