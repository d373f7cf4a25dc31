// material3 Icon(imageVector, contentDescription, modifier, tint) under the name the Java files call: VectorIconKt.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Static entry points only, behind a private constructor; each one wraps the composer and hands
 * every other argument unchanged to VectorIconKt.
 */
public final class TintedVectorIcon {
    private TintedVectorIcon() {
    }

    /**
     * UiComposer.of reuses and re-syncs a composer that is already a UiComposer and wraps any
     * other Composer, so callers may pass either kind.
     */
    public static void TintedVectorIcon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        VectorIconKt.TintedVectorIcon(imageVector, contentDescription, modifier, tint, UiComposer.of(composer), changed, defaults);
    }

    /**
     * Makes the same call as TintedVectorIcon above under a second name; changing one without the
     * other would make the two paths draw differently.
     */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        VectorIconKt.TintedVectorIcon(imageVector, contentDescription, modifier, tint, UiComposer.of(composer), changed, defaults);
    }

    /** VectorIconKt.VectorIcon: material3 Icon(painter, contentDescription, modifier, tint), every argument given. */
    public static void VectorIcon(androidx.compose.ui.graphics.vector.VectorPainter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        VectorIconKt.VectorIcon(painter, contentDescription, modifier, tint, UiComposer.of(composer), changed);
    }
}
