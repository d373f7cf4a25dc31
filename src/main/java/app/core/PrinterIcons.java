// The Outlined.Print icon (the printer section of the settings), built once; material's icon set isn't served, so it is the app's placeholder vector under that name.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class PrinterIcons {
    private static ImageVector icon;

    private PrinterIcons() {
    }

    public static synchronized ImageVector printer() {
        if (icon == null) {
            icon = AgentChecksSupport.placeholderIcon("Outlined.Print");
        }
        return icon;
    }
}
