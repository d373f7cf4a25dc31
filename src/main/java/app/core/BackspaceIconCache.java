// The cache of the "AutoMirrored.Filled.Backspace" vector icon that ControlCardUi.KeypadKey builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class BackspaceIconCache {
    public static ImageVector icon;

    private BackspaceIconCache() {
    }
}
