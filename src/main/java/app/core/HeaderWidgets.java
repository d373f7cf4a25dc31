// The control editor header's icon button (DeckComponents.deckIconButton) and title label (its body in EditorHeaderParts.kt), as the compiled header calls them.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

public final class HeaderWidgets {
    private HeaderWidgets() {
    }

    /** DeckComponents.deckIconButton under the name the compiled header calls it by (same arguments and masks). */
    public static void IconAction(ImageVector icon, String description, float padding, ValueProvider onClick, Modifier modifier, boolean selected,
            Object badge, long color, long disabledColor, int size, UiComposer composer, int changed, int defaults) {
        DeckComponents.deckIconButton(icon, description, padding, onClick, modifier, selected, (String) badge, color, disabledColor, size, composer, changed, defaults);
    }

    /** The header's title text in style, bold when emphasized. */
    public static void Label(String text, boolean emphasized, float padding, Modifier modifier, TextStyle style, Object trailing, UiComposer composer,
            int changed, int defaults) {
        EditorHeaderParts.headerLabelBody(text, emphasized, style, composer, 0);
    }
}
