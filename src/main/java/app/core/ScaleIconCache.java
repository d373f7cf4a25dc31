// The cache of the "Filled.Scale" vector icon that DialogContent's index 21 builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScaleIconCache {
    public static ImageVector icon;

    private ScaleIconCache() {
    }
}
