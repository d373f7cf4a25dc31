// The names SettingsSectionsKt calls material3's Button and OutlinedButton and Modifier.testTag by; each forwards to the real call.
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Controls {
    /** Defaults bits of the button parameters the calls no longer pass: elevation, contentPadding, interactionSource. */
    private static final int OUTLINED_DROPPED = (1 << 5) | (1 << 7) | (1 << 8);
    /** Defaults bit of interactionSource, which Button's calls no longer pass. */
    private static final int FILLED_DROPPED = 1 << 8;

    private Controls() {
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, content); the masks are OutlinedButton's own. */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, null, null, content, composer, changed,
                defaults | OUTLINED_DROPPED);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); the masks are Button's own. */
    public static void filledButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer,
            int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer,
                changed, defaults | FILLED_DROPPED);
    }

    /** Modifier.testTag(tag). */
    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
