// The cache of the "Filled.CloudDone" vector icon that DeckComponents.connectionIndicator builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CloudDoneIconCache {
    public static ImageVector icon;

    private CloudDoneIconCache() {
    }
}
