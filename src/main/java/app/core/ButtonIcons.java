// The icons of the app's buttons: the save button's icon.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ButtonIcons {
    private static ImageVector save;

    private ButtonIcons() {
    }

    /** The save button's icon. A placeholder icon under its name. */
    public static synchronized ImageVector saveIcon() {
        if (save == null) {
            save = AgentChecksSupport.placeholderIcon("Filled.Save");
        }
        return save;
    }
}
