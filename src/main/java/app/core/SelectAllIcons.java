// The cache of the "Filled.SelectAll" vector icon that PrinterActionContent builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SelectAllIcons {
    public static ImageVector cachedIcon;

    private SelectAllIcons() {
    }
}
