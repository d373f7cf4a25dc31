// The control cards' container helpers: the unlocked layout's icon (its path data is not in the first commit: a placeholder icon under its name) and the card container.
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

    /**
     * A card's container: size and cell sizes, the modifier, the tap and long-press actions (with the action's
     * label) and the content; drawn by ControlCardParts.cardContainer. changed and defaults are the compiled masks.
     */
    public static void container(DashboardSize size, float cellWidth, float cellHeight, androidx.compose.ui.Modifier modifier, ClearCallback onClick,
            ClearCallback onLongClick, String actionLabel, ComposableContent content, UiComposer composer, int changed, int defaults) {
        ControlCardParts.cardContainer(size, cellWidth, cellHeight, modifier, onClick, onLongClick, actionLabel, content, composer, 0);
    }
}
