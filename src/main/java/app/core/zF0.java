package app.core;

// Another name for the compiled code's node Updater (set as l, setKeyHash as e, reconcile as k), which also holds the
// config editor row's icon (c).
public class zF0 extends Updater {
    private static androidx.compose.ui.graphics.vector.ImageVector cIcon;

    /** The icon of the printer settings group's config editor row: the placeholder icon, built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        if (cIcon == null) {
            cIcon = AgentChecksSupport.placeholderIcon("zF0.c");
        }
        return cIcon;
    }
}
