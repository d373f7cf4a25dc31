/*
 * Composable slot that redraws a VectorIcon with the stored painter, description, modifier, tint
 * and changed flags.
 */
package app.core;

import androidx.compose.ui.graphics.vector.VectorPainter;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class VectorIconContent extends LambdaBase implements ComposeContentAction {
    public final VectorPainter painter;
    public final String description;
    public final Modifier modifier;
    public final long tint;
    public final int changed;

    public VectorIconContent(VectorPainter painter, String str, Modifier modifier, long colour, int i) {
        // The arity 2 matches invoke's composer and flags arguments.
        super(2);
        this.painter = painter;
        this.description = str;
        this.modifier = modifier;
        this.tint = colour;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        // The stored changed flags, with bit 1 set, go through mixBits to form the flags passed to
        // VectorIcon.
        int dp = CommonUtilsKt.mixBits(changed | 1);
        TintedVectorIcon.VectorIcon(painter, description, modifier, tint, composer, dp);
        return Unit.INSTANCE;
    }
}
