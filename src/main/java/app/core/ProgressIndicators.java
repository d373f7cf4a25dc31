// The indeterminate circular progress indicator as the Java files call it: material3 CircularProgressIndicator through ProgressIndicatorCalls.kt.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * circular and spinner are the same call with R8's argument order: (strokeWidth, strokeCap,
 * $changed, $default, color, trackColor, composer, modifier). The $default bits follow the real
 * order modifier (1), color (2), strokeWidth (4), trackColor (8), strokeCap (16); a left-out
 * modifier comes as null.
 */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(float strokeWidth, int strokeCap, int changed, int defaults, long color, long trackColor, Composer composer, Modifier modifier) {
        ProgressIndicatorCallsKt.circularIndicator(modifier == null ? Modifier.Companion : modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    public static void spinner(float strokeWidth, int strokeCap, int changed, int defaults, long color, long trackColor, Composer composer, Modifier modifier) {
        circular(strokeWidth, strokeCap, changed, defaults, color, trackColor, composer, modifier);
    }
}
