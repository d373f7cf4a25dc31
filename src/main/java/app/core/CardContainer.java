// The control cards' container helpers: the unlocked layout's icon. Its path data is not in the first commit: a placeholder icon under its name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CardContainer {
    private static ImageVector unlockIcon;

    private CardContainer() {
    }

    public static ImageVector createUnlockIcon() {
        if (unlockIcon == null) {
            unlockIcon = AgentChecksSupport.placeholderIcon("Filled.LockOpen");
        }
        return unlockIcon;
    }
}
