/*
 * Holds every argument of one SpeedFlowControlCard call so the call can be repeated later through
 * invoke with whatever composer it is given. invoke takes the composer from its first argument and
 * calls the card with the stored values and flags.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposableCall2 implements ComposeContentAction {
    public final int primaryCount;
    public final int secondaryCount;
    public final boolean enabledFlag;
    public final boolean focusedFlag;
    public final boolean pressedFlag;
    public final DashboardSize shape;
    public final float minWidth;
    public final float minHeight;
    public final Modifier colors;
    public final ValueProvider textStyle;
    /**
     * Kept unchanged; invoke sets its lowest bit on each call before passing it on.
     */
    public final int changedFlags;

    public ComposableCall2(int primaryCount, int secondaryCount, boolean enabledFlag, boolean focusedFlag, boolean pressedFlag, DashboardSize shape, float minWidth, float minHeight, Modifier colors, ValueProvider textStyle, int changedFlags) {
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.enabledFlag = enabledFlag;
        this.focusedFlag = focusedFlag;
        this.pressedFlag = pressedFlag;
        this.shape = shape;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.colors = colors;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        UiComposer composer = UiComposer.of(o);
        ((Integer) o2).intValue();
        // The card gets changedFlags with bit 1 forced on and passed through mixBits, plus a final
        // argument fixed at 0.
        CardContents.SpeedFlowControlCard(this.primaryCount, this.secondaryCount, this.enabledFlag, this.focusedFlag, this.pressedFlag, this.shape, this.minWidth, this.minHeight, this.colors, this.textStyle, composer, CommonUtilsKt.mixBits(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
