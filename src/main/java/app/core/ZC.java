// Obfuscated holder the Java files reach as ZC.* (R8 merged it): t caches the "Outlined.NotificationsActive" vector that
// PrinterActionContent2 builds on first use.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ZC {
    public static ImageVector t;

    private ZC() {
    }
}
