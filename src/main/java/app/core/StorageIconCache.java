// The cache of the Outlined.Storage icon, which the printer settings group's diagnostics row builds on first use.
package app.core;

public final class StorageIconCache {
    public static androidx.compose.ui.graphics.vector.ImageVector b;

    private StorageIconCache() {
    }
}
