// The control editor header's icon button and title label, as the compiled header calls them (bodies in EditorHeaderParts.kt).
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

public final class HeaderWidgets {
    private HeaderWidgets() {
    }

    /** The icon button labelled description; modifier, selected, badge and the two colours keep their defaults here. */
    public static void IconAction(ImageVector icon, String description, float padding, ValueProvider onClick, Modifier modifier, boolean selected,
            Object badge, long color, long disabledColor, int size, UiComposer composer, int changed, int defaults) {
        EditorHeaderParts.headerIconActionBody(icon, description, onClick, size, composer, 0);
    }

    /** The header's title text in style, bold when emphasized. */
    public static void Label(String text, boolean emphasized, float padding, Modifier modifier, TextStyle style, Object trailing, UiComposer composer,
            int changed, int defaults) {
        EditorHeaderParts.headerLabelBody(text, emphasized, style, composer, 0);
    }
}
