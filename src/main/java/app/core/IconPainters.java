// The leading and trailing icon painters of the config text fields (ConfigFieldContent LEADING_ICON, TRAILING_ICON).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

public final class IconPainters {
    private static ImageVector leadingIcon;
    private static ImageVector trailingIcon;

    private IconPainters() {
    }

    /** rememberVectorPainter of the leading icon. A placeholder icon. */
    public static Painter leading(Composer composer) {
        if (leadingIcon == null) {
            leadingIcon = AgentChecksSupport.placeholderIcon("IconPainters.leading");
        }
        return VectorPainterKt.rememberVectorPainter(leadingIcon, composer, 0);
    }

    /** rememberVectorPainter of the trailing icon. A placeholder icon. */
    public static Painter trailing(Composer composer) {
        if (trailingIcon == null) {
            trailingIcon = AgentChecksSupport.placeholderIcon("IconPainters.trailing");
        }
        return VectorPainterKt.rememberVectorPainter(trailingIcon, composer, 0);
    }
}
