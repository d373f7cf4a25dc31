// Spacer emission under the name the Java files call: each member is androidx.compose.foundation.layout.Spacer(modifier).
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacer {
    private Spacer() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    private static ImageVector hiddenIcon;

    /** The trailing icon of a hidden settings row. A placeholder icon under its name. */
    public static ImageVector hiddenIcon() {
        if (hiddenIcon == null) {
            hiddenIcon = AgentChecksSupport.placeholderIcon("Spacer.hidden");
        }
        return hiddenIcon;
    }
}
