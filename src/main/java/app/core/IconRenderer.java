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

    /** The Box measure policy for the alignment. */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }
}
