// Animation spec helpers the compiled code calls as CoreUtils.*: tween of androidx.compose.animation.core.AnimationSpecKt.
package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class CoreUtils {
    private CoreUtils() {
    }

    /** tween(durationMillis, delayMillis, easing); defaults is tween's own mask (2 delay, 4 easing). */
    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int defaults) {
        // tween's defaults: 300 ms, no delay, FastOutSlowInEasing.
        int duration = (defaults & 1) != 0 ? 300 : durationMillis;
        int delay = (defaults & 2) != 0 ? 0 : delayMillis;
        Easing curve = (defaults & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing;
        return AnimationSpecKt.tween(duration, delay, curve);
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
