// The control edit button's edit icon. A placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ValueRowUtils {
    private static ImageVector editIcon;

    private ValueRowUtils() {
    }

    public static ImageVector getEditIcon() {
        if (editIcon == null) {
            editIcon = AgentChecksSupport.placeholderIcon("Filled.Edit");
        }
        return editIcon;
    }
}
