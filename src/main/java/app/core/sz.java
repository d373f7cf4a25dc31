// Obfuscated holder of compose-ui calls; b and c are AndroidView (androidx.compose.ui.viewinterop.AndroidView_androidKt), e is Canvas, P the compound key hash, a0 a fan divisor.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;

public final class sz {
    private sz() {
    }

    /** AndroidView(factory, modifier, update): the same slots as the real three-function overload. */
    public static void b(Function1 factory, Modifier modifier, Function1 update, UiComposer composer, int changed) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, 0);
    }

    /**
     * AndroidView(factory, modifier, onReset, update) with onRelease left at its default: update's
     * slot (bits 9-11) moves to the real function's fifth slot (bits 12-14); bit 3 of the defaults
     * leaves onRelease as NoOpUpdate.
     */
    public static void c(Function1 factory, Modifier modifier, Function1 onReset, Function1 update, UiComposer composer, int changed) {
        int realChanged = (changed & 0x1ff) | ((changed & 0xe00) << 3);
        AndroidView_androidKt.AndroidView(factory, modifier, onReset, AndroidView_androidKt.getNoOpUpdate(), update, composer, realChanged, 8);
    }

    /** Canvas(modifier, onDraw): the same slots as the real function. */
    public static void e(Modifier modifier, Function1 onDraw, UiComposer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** The composer's compound key hash (Composer.getCompositeKeyHashCode). */
    public static long P(UiComposer composer) {
        return composer.getCompositeKeyHashCode();
    }

    /** A fan's max power as the divisor of its reported percent, at least 1%. */
    public static double a0(double maxPower) {
        return Math.max(maxPower, 0.01);
    }
}
