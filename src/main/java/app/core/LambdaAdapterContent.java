// The value editor sheet's content (ControlCardUi.ConfirmDialog): the values ConfirmDialog worked out, drawn by ControlDialogs.valueEditorBody.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;

/**
 * Carries the values ConfirmDialog computed into the sheet body; every field is final and is read
 * unchanged each time invoke runs.
 */
public final class LambdaAdapterContent implements BodyContent {
    public final Labeled target;
    public final boolean busy;
    public final ValueProvider onDismiss;
    public final MutableState input;
    public final int valueKind;
    public final Shape shape;
    public final ThemeColors colors;
    public final boolean confirmEnabled;
    public final Integer value;
    public final ClearTask onConfirm;
    public final ValueProvider onReset;
    public final boolean valid;
    public final HeaterConfig limits;
    public final boolean canConfirm;

    public LambdaAdapterContent(Labeled target, boolean busy, ValueProvider onDismiss, MutableState input, int valueKind, Shape shape, ThemeColors colors,
            boolean confirmEnabled, Integer value, ClearTask onConfirm, ValueProvider onReset, boolean valid, HeaterConfig limits, boolean canConfirm) {
        this.target = target;
        this.busy = busy;
        this.onDismiss = onDismiss;
        this.input = input;
        this.valueKind = valueKind;
        this.shape = shape;
        this.colors = colors;
        this.confirmEnabled = confirmEnabled;
        this.value = value;
        this.onConfirm = onConfirm;
        this.onReset = onReset;
        this.valid = valid;
        this.limits = limits;
        this.canConfirm = canConfirm;
    }

    /** The sheet's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // changedArg must be a Number; any other type throws ClassCastException before the skip
        // check.
        UiComposer composer = UiComposer.of(composerArg);
        // Skips only when the flags have bit 4 set and bit 0 clear and the composer allows
        // skipping. 0x10 or 0x12 can skip, because 0x12 & 0x11 is 0x10, while 0x11 or 0x01 always
        // draw.
        if ((((Number) changedArg).intValue() & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes thirteen of the stored values in constructor order, then the composer and two
            // flag words of 0.
            ControlDialogs.valueEditorBody(target, busy, onDismiss, input, valueKind, colors, confirmEnabled, value, onConfirm, onReset, valid, limits, canConfirm, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
