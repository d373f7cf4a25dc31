// The remove-card button's delete icon (control cards). A placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class DeleteIcons {
    private static ImageVector deleteIcon;

    private DeleteIcons() {
    }

    public static ImageVector createDeleteIcon() {
        if (deleteIcon == null) {
            deleteIcon = AgentChecksSupport.placeholderIcon("Filled.Delete");
        }
        return deleteIcon;
    }
}
