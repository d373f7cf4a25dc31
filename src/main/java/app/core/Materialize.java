// Modifier materialization and composed modifiers under the name DeckComponents calls: materializeModifier and composed of androidx.compose.ui.ComposedModifierKt.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class Materialize {
    private Materialize() {
    }

    /** materializeModifier(composer, modifier): resolves composed modifiers and locals for a new node. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** modifier.composed(factory) with no inspector info. */
    public static Modifier composed(Modifier modifier, Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** painterResource(id): the drawable resource as a painter. */
    public static androidx.compose.ui.graphics.painter.Painter drawableResource(int id, Composer composer, int changed) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
