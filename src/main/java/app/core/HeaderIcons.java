// The control editor header's icons (built once, on first use).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class HeaderIcons {
    private static ImageVector menu;

    private HeaderIcons() {
    }

    public static ImageVector menuIcon() {
        if (menu == null) {
            menu = EditorHeaderParts.menuIconVector();
        }
        return menu;
    }
}
