// The cache of the "Filled.Wifi" vector icon that DeckComponents.connectionIndicator builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class WifiIconCache {
    public static ImageVector icon;

    private WifiIconCache() {
    }
}
