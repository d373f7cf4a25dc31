/*
 * Composable lambda that draws BoxContents in one of two ways, picked by whether size holds the
 * no-size value. With a real size it emits a layout node that uses a box measure policy and a
 * modifier built from size, and calls the content inside that node with a null modifier. Otherwise
 * the content is called directly with the caller's modifier, and when the change flags allow
 * skipping nothing is drawn.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

public final class BoxContentLambda implements FR {
    public final long size;
    public final Modifier modifier;

    public BoxContentLambda(long size, Modifier modifier) {
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int changed = (Integer) obj2;
        // Bit 0 of changed and whether its low two bits equal 2 are passed to ax; a false result
        // takes the A() branch and no content is drawn on this pass.
        if (composer.ax(changed & 1, (changed & 3) != 2)) {
            long size = this.size;
            Modifier modifier = this.modifier;
            // This value marks that no explicit size was given.
            if (size != 9205357640488583168L) {
                composer.G(-1244013944);
                Modifier sized = androidx.compose.foundation.layout.b.m(modifier, CH.b(size), CH.a(size), 0.0f, 0.0f, 12);
                MeasurePolicy measurePolicy = BoxPolicies.d(W61.k, false);
                int hash = Long.hashCode(composer.at);
                CompositionLocalMap locals = composer.m();
                Modifier materialized = p00.au(composer, sized);
                kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }
                // The new node receives, in order, the box measure policy, the current composition
                // locals, the composite key hash and finally the materialized modifier, all
                // through ComposeUiNode setters.
                zF0.l(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                zF0.e(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                BoxContents.content(0, 1, composer, null);
                composer.r(true);
                composer.r(false);
            } else {
                composer.G(-1243644858);
                BoxContents.content(0, 0, composer, modifier);
                composer.r(false);
            }
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
