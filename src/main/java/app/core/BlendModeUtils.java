// Merged helpers under one name: Modifier.background (see Backgrounds) and kotlin.math rounding; the profile-installer constants merged into this name belong to another part.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.math.MathKt;

public final class BlendModeUtils {
    private BlendModeUtils() {
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /** Math.round as Kotlin's roundToInt: NaN throws, halves round up. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
