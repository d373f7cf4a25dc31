// The pieces the account page's legal and contact group (DeckPanelLambda2's kind 0) calls: its status line
// (AccountPage.kt's AccountStatusMessage) and the divider between the group's parts.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DeckPanel {
    private DeckPanel() {
    }

    /** A status line: the icon and text in the tint, with a progress indicator while loading. Defaults bits 0x10 and 0x20 are modifier and centered. */
    public static void statusMessage(String text, ImageVector icon, long tint, boolean loading, Modifier modifier,
            boolean centered, Composer composer, int changed, int defaults) {
        AccountPage.AccountStatusMessage(text, icon, tint, loading, modifier, centered, composer, changed, defaults);
    }

    /** A full-width divider in the theme's divider colour. */
    public static void divider(int changed, Composer composer) {
        ThemeColors colors = composer.consume(k61.d).colors;
        Dividers.horizontal(null, 0.0F, colors.dividerColor, composer, 0, 3);
    }
}
