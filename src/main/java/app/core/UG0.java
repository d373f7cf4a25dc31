// Helpers merged under an obfuscated name: c is the cameras entry's icon (a videocam symbol).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class UG0 {
    private static ImageVector camerasIcon;

    private UG0() {
    }

    public static synchronized ImageVector c() {
        if (camerasIcon == null) {
            camerasIcon = AgentChecksSupport.placeholderIcon("Outlined.Videocam");
        }
        return camerasIcon;
    }
}
