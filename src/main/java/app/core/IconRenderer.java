// Empty-box and box-policy calls under the name SpoolScreensKt uses for its coloured dots: Box(modifier) and the Box measure policy (BoxPolicies).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class IconRenderer {
    private IconRenderer() {
    }

    /** Box(modifier) with no content: draws only what the modifier draws. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxPolicies.box(modifier, composer, changed);
    }

    /** Box(modifier) under the name the text context menu's icon box (SingletonKind.drawDrawable) calls. */
    public static void render(Modifier modifier, Composer composer, int changed) {
        box(modifier, composer, changed);
    }

    /** The Box measure policy for the alignment. */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }

    /**
     * material3 Icon(painter, contentDescription = null, modifier, tint) as R8 outlined it for the config fields'
     * leading and trailing icons (the first four ints are not read: the Icon call computes its own change bits); a tint of 0 is the
     * default one (LocalContentColor).
     */
    public static void render(int unused1, int unused2, int changed, int defaults, androidx.compose.ui.graphics.painter.Painter painter,
            long tint, Composer composer, Modifier modifier) {
        MaterialCallsKt.painterIcon(painter, null, modifier, tint, composer, 0, tint == 0L ? 8 : 0);
    }
}
