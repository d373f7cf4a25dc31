// Modifier materialization under the name the Java files call: materializeModifier(composer, modifier) of androidx.compose.ui; and the agent-unavailable row's placeholder icon.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public interface Reader {
    static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    static Modifier layoutNode(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The agent-unavailable row's icon (AccountDeletionContent kind 2). A placeholder icon under its name, built once. */
    static ImageVector defaultIcon() {
        return DefaultIcon.ICON;
    }

    /** Holds the placeholder icon, built on first use. */
    final class DefaultIcon {
        static final ImageVector ICON = AgentChecksSupport.placeholderIcon("Reader.defaultIcon");
    }
}
