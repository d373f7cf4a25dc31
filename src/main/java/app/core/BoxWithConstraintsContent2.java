/*
 * Composable content for a constraints-aware box. It unpacks a scope, a composer and change flags
 * from its three arguments, then either skips or emits one box node. On the emit path it computes
 * a ControlCardLayout from the captured content, two values read from the scope, the two minimum
 * sizes and a flag from ThemeLocal. It pads the box by that layout's contentPadding, then hands
 * the BoxScopeInstance and the layout to the child content stored in the field named
 * measurePolicy.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class BoxWithConstraintsContent2 implements BodyContent {
    public final DashboardSize content;
    public final ComposableContent2 measurePolicy;
    public final float minWidth;
    public final float minHeight;

    public BoxWithConstraintsContent2(DashboardSize content, float minWidth, float minHeight, ComposableContent2 measurePolicy) {
        this.content = content;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Vj scope = new Vj(arg1);
        UiComposer composer = UiComposer.of(arg2);
        int changed = ((Number)arg3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Skip recomposition when the scope is unchanged and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 19) == 18 && composer.ag()) {
            // Reached only when masking with 19 leaves 18, that is, bits 16 and 2 set and bit 1
            // clear; for example, changed 16 with g(scope) false becomes 16 | 2 = 18 and skips.
            composer.A();
        } else {
            boolean flag = ((Boolean)composer.k(ThemeLocal.flagLocal)).booleanValue();
            ControlCardLayout layout = CardLayouts.computeLayout(this.content, scope.b(), scope.a(), this.minWidth, this.minHeight, flag);
            Modifier padded = SizeModifiers.withPadding(androidx.compose.foundation.layout.b.c, layout.contentPadding);
            MeasurePolicy policy = BoxPolicies.forAlignment(CoroutineNameKey.boxDefault, false);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap locals = composer.m();
            Modifier materialized = DecoderLike.materialize(composer, padded);
            DefaultsHolder.defaults.getClass();
            NodeFactory factory = PrinterDefaults.defaultWeight;
            composer.J();
            // The setters below run after either branch, so the policy, locals, key hash and
            // modifier are applied whichever branch is taken.
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }

            WebSocketListener.set(policy, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setKeyHash(composer, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.set(materialized, composer, PrinterDefaults.defaultBodyFont);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Integer flags = 6;
            this.measurePolicy.invoke(boxScope, layout, composer, flags);
            // Called last, after the child content has run inside the node.
            composer.r(true);
        }

        return Unit.INSTANCE;
    }
}
