// Icon holder the Java files call as DeckIcons.*: actionIcon is ExtruderTuneContent's extruder-tune button icon.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class DeckIcons {
    private static ImageVector actionIconCache;

    private DeckIcons() {
    }

    /** The extruder-tune action icon: the placeholder icon, built once. */
    public static ImageVector actionIcon() {
        if (actionIconCache == null) {
            actionIconCache = AgentChecksSupport.placeholderIcon("DeckIcons.actionIcon");
        }
        return actionIconCache;
    }
}
