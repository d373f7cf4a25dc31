// Icon holder the Java files call as CameraIcons.*: the current-camera mark (FileActionsPanel mode 0).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CameraIcons {
    private static ImageVector cache;

    private CameraIcons() {
    }

    /** the current-camera mark (FileActionsPanel mode 0): the placeholder icon, built once. */
    public static ImageVector currentCamera() {
        if (cache == null) {
            cache = AgentChecksSupport.placeholderIcon("CameraIcons.currentCamera");
        }
        return cache;
    }
}
