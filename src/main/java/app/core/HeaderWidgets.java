// The control editor header's icon button (DeckComponents.deckIconButton) and status label (DeckComponents.statusIndicator), as the compiled header calls them.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HeaderWidgets {
    private HeaderWidgets() {
    }

    /** DeckComponents.deckIconButton under the name the compiled header calls it by (same arguments and masks). */
    public static void IconAction(ImageVector icon, String description, float padding, ValueProvider onClick, Modifier modifier, boolean selected,
            Object badge, long color, long disabledColor, int size, UiComposer composer, int changed, int defaults) {
        DeckComponents.deckIconButton(icon, description, padding, onClick, modifier, selected, (String) badge, color, disabledColor, size, composer, changed, defaults);
    }

    /** DeckComponents.statusIndicator under the name the compiled header calls it by (same arguments and masks). */
    public static void Label(String text, boolean active, float scale, Modifier modifier, float height, StatusTone tone, UiComposer composer,
            int changed, int defaults) {
        DeckComponents.statusIndicator(text, active, scale, modifier, height, tone, composer, changed, defaults);
    }
}
