// Icon holder the Java files call as UploadIcons.*: the upload-G-code action icon (FileActionsPanel mode 3).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class UploadIcons {
    private static ImageVector cache;

    private UploadIcons() {
    }

    /** the upload-G-code action icon (FileActionsPanel mode 3): the placeholder icon, built once. */
    public static ImageVector upload() {
        if (cache == null) {
            cache = AgentChecksSupport.placeholderIcon("UploadIcons.upload");
        }
        return cache;
    }
}
