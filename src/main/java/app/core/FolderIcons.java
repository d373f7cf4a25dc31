// Icon holder the Java files call as FolderIcons.*: the delete-empty-folder action icon (FileActionsPanel mode 2).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class FolderIcons {
    private static ImageVector cache;

    private FolderIcons() {
    }

    /** the delete-empty-folder action icon (FileActionsPanel mode 2): the placeholder icon, built once. */
    public static ImageVector deleteFolder() {
        if (cache == null) {
            cache = AgentChecksSupport.placeholderIcon("FolderIcons.deleteFolder");
        }
        return cache;
    }
}
