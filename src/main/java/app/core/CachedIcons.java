// The built-once cache of the Filled.CreateNewFolder vector that FileActionsPanel mode 1 builds from its path data.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CachedIcons {
    /** Filled.CreateNewFolder, null until first built. */
    public static ImageVector createNewFolder;

    private CachedIcons() {
    }
}
