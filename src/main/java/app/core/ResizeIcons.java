// The card resize handle's icon (control cards). A placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ResizeIcons {
    private static ImageVector openWithIcon;

    private ResizeIcons() {
    }

    public static ImageVector getOpenWithIcon() {
        if (openWithIcon == null) {
            openWithIcon = AgentChecksSupport.placeholderIcon("Filled.OpenWith");
        }
        return openWithIcon;
    }
}
