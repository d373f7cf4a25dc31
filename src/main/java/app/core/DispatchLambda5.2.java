// The rest of class DispatchLambda5: kind 1 (and its constructor), the restart block of PrinterHelpers.SplitLayout,
// which is not in the build yet, with its Composable2. It moves back into DispatchLambda5.java once they are joined.
package app.core;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Restarts PrinterHelpers.SplitLayout with the arguments captured when the lambda was built,
 * passing on the composer taken from the first argument. Only kind 1 is set, by the single
 * constructor, and invoke's one default branch handles it.
 */
public final class DispatchLambda5 implements Function2 {
    public final int kind;
    public final Object leftDelegate;
    public final boolean isFirst;
    public final boolean isLast;
    public final float startOffset;
    public final float endOffset;
    public final Modifier style;
    public final Function rightDelegate;
    public final int flags;

    /**
     * The delegates are stored under wider field types, Object and Function, and invoke casts both
     * back to Composable2.
     */
    public DispatchLambda5(boolean isFirst, boolean isLast, float startOffset, float endOffset, Modifier style, Composable2 leftDelegate, Composable2 rightDelegate, int flags) {
        this.kind = 1;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
        this.leftDelegate = leftDelegate;
        this.rightDelegate = rightDelegate;
        this.flags = flags;
    }

    /**
     * The second argument is only dereferenced, so a null there throws a NullPointerException. Its
     * value is never read.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                // OR-ing with 1 sets bit 0 whatever flags held before mixBits runs. Example: flags
                // 6 becomes 7, and flags 7 stays 7.
                int changed = CommonUtilsKt.mixBits(this.flags | 1);
                Composable2 left = (Composable2) this.leftDelegate;
                Composable2 right = (Composable2) this.rightDelegate;
                PrinterHelpers.SplitLayout(this.isFirst, this.isLast, this.startOffset, this.endOffset, this.style, left, right, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
