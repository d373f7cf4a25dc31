/*
 * Gives the default scroll distance to bring a span into view: zero if it already fits, otherwise
 * the smaller shift that aligns one edge.
 */
package app.core;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

public interface ScrollDelta {
    BringIntoViewSpec.Companion DEFAULTS = BringIntoViewSpec.Companion;

    default float scrollDistance(float f, float f2, float f3) {
        DEFAULTS.getClass();
        float f4 = f2 + f;
        if ((f >= 0.0f && f4 <= f3) || (f < 0.0f && f4 > f3)) {
            return 0.0f;
        }
        float abs = Math.abs(f);
        float f5 = f4 - f3;
        // Example: start 20, size 50 and container 60 give an end of 70. Since |20| > |10|, the
        // result is 10.
        return abs < Math.abs(f5) ? f : f5;
    }
}
