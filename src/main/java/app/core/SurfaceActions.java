// The check icon (selected settings rows, the control edit button while editing). A placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SurfaceActions {
    private static ImageVector checkIcon;

    private SurfaceActions() {
    }

    public static ImageVector checkIcon() {
        if (checkIcon == null) {
            checkIcon = AgentChecksSupport.placeholderIcon("Filled.Check");
        }
        return checkIcon;
    }
}
