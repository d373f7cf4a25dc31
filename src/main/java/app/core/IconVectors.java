// The vector icon the config fields' help and footer rows draw (ConfigFieldContent HELP_TEXT, FOOTER_TEXT).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconVectors {
    private static ImageVector standardIcon;

    private IconVectors() {
    }

    /** Built once and shared. A placeholder icon under its name. */
    public static ImageVector standardIcon() {
        if (standardIcon == null) {
            standardIcon = AgentChecksSupport.placeholderIcon("IconVectors.standard");
        }
        return standardIcon;
    }
}
