// Obfuscated modifier helper the Java files call as pc.af: Modifier.clip(shape), mapped onto androidx.compose.ui.draw.ClipKt.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class pc {
    private pc() {
    }

    /** modifier.clip(shape). */
    public static Modifier af(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
