// The Outlined.Shield icon (the account and security section of the settings), built once; material's icon set isn't served, so it is the app's placeholder vector under that name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SecurityIcons {
    private static ImageVector icon;

    private SecurityIcons() {
    }

    public static synchronized ImageVector shield() {
        if (icon == null) {
            icon = AgentChecksSupport.placeholderIcon("Outlined.Shield");
        }
        return icon;
    }
}
