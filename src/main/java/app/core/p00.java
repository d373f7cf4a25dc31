// Obfuscated compose helper statics the Java files call as p00.*: each maps onto the served androidx.compose / androidx.tracing member.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.tracing.Trace;
import kotlin.jvm.internal.Intrinsics;

public interface p00 {
    /** materializeModifier(composer, modifier): the modifier with its composed elements resolved. */
    static Modifier au(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** painterResource(id). */
    static Painter av(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** CornerRadius(radius), the same radius on both axes, packed. */
    static long a(float radius) {
        return CornerRadiusKt.CornerRadius(radius, radius);
    }

    /** a == b by equals. */
    static boolean ah(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Trace counter value. */
    static void az(String name, int value) {
        Trace.setCounter(name, value);
    }
}
