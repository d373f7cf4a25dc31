// The cache of the "Filled.Sync" vector icon that DeckComponents.connectionIndicator builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SyncIconCache {
    public static ImageVector icon;

    private SyncIconCache() {
    }
}
