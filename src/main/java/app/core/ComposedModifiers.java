// Modifier materialization (androidx.compose.ui.ComposedModifierKt) under the name the Java files call; materialize itself is hidden from Java in 1.9.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** Resolves composed modifiers and injects the composition locals before a layout node takes the modifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
