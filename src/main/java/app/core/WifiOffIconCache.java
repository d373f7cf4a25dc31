// The cache of the "Filled.WifiOff" vector icon that DeckComponents.connectionIndicator builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class WifiOffIconCache {
    public static ImageVector icon;

    private WifiOffIconCache() {
    }
}
