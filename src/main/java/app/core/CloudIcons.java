// The cloud-offline icon of the header's connection chip (DeckComponents.connectionIndicator): the placeholder icon
// under the material name, built once.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CloudIcons {
    private static ImageVector cloudOffIcon;

    private CloudIcons() {
    }

    public static ImageVector cloudOff() {
        if (cloudOffIcon == null) {
            cloudOffIcon = AgentChecksSupport.placeholderIcon("Filled.CloudOff");
        }
        return cloudOffIcon;
    }
}
