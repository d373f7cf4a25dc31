/*
 * Captures the arguments of h11.u and replays them when invoked with a composer and an Integer.
 * The only constructor fixes the kind at 0, so invoke always takes the first branch. Any other
 * kind would throw UnsupportedOperationException.
 */
package app.core;

import kotlin.Function;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DispatchLambda5 implements Function2 {
    public final int kind;
    /**
     * Typed as Object and Function so other kinds could reuse the fields; kind 0 casts them back
     * to List and Callback.
     */
    public final Object leftDelegate;
    public final boolean isFirst;
    public final boolean isLast;
    public final float startOffset;
    public final float endOffset;
    public final Modifier style;
    public final Function rightDelegate;
    public final int flags;

    public DispatchLambda5(List leftDelegate, boolean isFirst, boolean isLast, float startOffset, float endOffset, Modifier style, Callback rightDelegate, int flags) {
        this.kind = 0;
        this.leftDelegate = leftDelegate;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
        this.rightDelegate = rightDelegate;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                // Sets the lowest bit of the captured flags before mixBits, matching how
                // ComposeLambda5 prepares its changed bits.
                int changed = CommonUtilsKt.mixBits(this.flags | 1);
                Modifier modifier = this.style;
                Callback callback = (Callback) this.rightDelegate;
                h11.u((List) this.leftDelegate, this.isFirst, this.isLast, this.startOffset, this.endOffset, modifier, callback, composer, changed);
                return Unit.INSTANCE;
            }
            default:
                // Kind 1 waits in DispatchLambda5.2.java until its names are joined.
                throw new UnsupportedOperationException("DispatchLambda5 kind " + this.kind);
        }
    }
}
