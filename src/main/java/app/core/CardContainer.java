// The control cards' container helpers: the unlocked layout's icon (a placeholder icon under its name) and the card frame.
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
     * A dashboard card's frame (the ControlDashboardCard that its bodies name): size and the card's dp and scale (what
     * BoxWithConstraintsContent2 takes), the modifier, the tap and long-press actions (with the action's label) and the
     * body, which gets the frame's box scope and the card's layout; drawn by DashboardUi.ControlDashboardCard. changed
     * and defaults are the compiled masks.
     */
    public static void container(DashboardSize size, float cellWidth, float cellHeight, androidx.compose.ui.Modifier modifier, ClearCallback onClick,
            ClearCallback onLongClick, String actionLabel, ComposableContent content, UiComposer composer, int changed, int defaults) {
        DashboardUi.ControlDashboardCard(size, cellWidth, cellHeight, modifier, onClick, onLongClick, actionLabel, (ComposableContent2) content, composer, 0);
    }
}
