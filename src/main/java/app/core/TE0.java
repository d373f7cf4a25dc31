// Spacer emission under the name the Java files call: each member is androidx.compose.foundation.layout.Spacer(modifier).
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TE0 {
    private TE0() {
    }

    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
