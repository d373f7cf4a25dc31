/*
 * Captures every argument of CommonUtilsKt.DrawBedStatus so the call can be replayed later as a
 * two-argument function. The first argument becomes the composer. The second argument must be an
 * Integer, though its value is unused.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeLambda5 implements Function2 {
    public final BedMeshSnapshot source;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final DashboardSize shape;
    public final float sizeStart;
    public final float sizeEnd;
    public final Modifier modifier;
    public final ValueProvider callback;
    public final boolean isEnabled;
    public final int changedBits;

    public ComposeLambda5(BedMeshSnapshot source, boolean flagOne, boolean flagTwo, boolean flagThree, DashboardSize shape, float sizeStart, float sizeEnd, Modifier modifier, ValueProvider callback, boolean isEnabled, int changedBits) {
        this.source = source;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.shape = shape;
        this.sizeStart = sizeStart;
        this.sizeEnd = sizeEnd;
        this.modifier = modifier;
        this.callback = callback;
        this.isEnabled = isEnabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = UiComposer.of(first);
        ((Integer) second).getClass();
        // Forces the lowest bit on before mixing, so the bits passed on always differ from the raw
        // captured value.
        int changed = CommonUtilsKt.mixBits(this.changedBits | 1);
        ValueProvider callback = this.callback;
        boolean isEnabled = this.isEnabled;
        // A null callback stays null; otherwise it is adapted to AR through a method reference
        // that forwards to ValueProvider.invoke.
        CommonUtilsKt.DrawBedStatus(this.source, this.flagOne, this.flagTwo, this.flagThree, this.shape, this.sizeStart, this.sizeEnd, this.modifier, callback == null ? null : (AR) callback::invoke, isEnabled, composer, changed);
        return Unit.INSTANCE;
    }
}
