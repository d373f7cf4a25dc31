// Icon holder the Java files call as HomeIcons.*: the home page's default-camera mark (FileActionsPanel mode 0).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeIcons {
    private static ImageVector cache;

    private HomeIcons() {
    }

    /** the home page's default-camera mark (FileActionsPanel mode 0): the placeholder icon, built once. */
    public static ImageVector defaultCamera() {
        if (cache == null) {
            cache = AgentChecksSupport.placeholderIcon("HomeIcons.defaultCamera");
        }
        return cache;
    }
}
