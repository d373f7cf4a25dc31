// The cache of the "Filled.ScreenRotation" vector icon that PrinterActionContent builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScreenRotationIcon {
    public static ImageVector cachedIcon;

    private ScreenRotationIcon() {
    }
}
