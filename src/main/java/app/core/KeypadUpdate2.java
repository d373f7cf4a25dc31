// Restart block of ControlCardUi.NumericKeypad: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds one NumericKeypad call's arguments so the runtime can repeat that call with the same
 * values; invoke's first argument becomes the composer, and its second must be an Integer or the
 * cast throws ClassCastException.
 */
public final class KeypadUpdate2 implements ComposeContentAction {
    public final boolean enabled;
    public final float scale;
    public final Modifier modifier;
    public final ClearTask onDigit;
    public final ClearCallback onBackspace;
    public final int changed;

    public KeypadUpdate2(boolean enabled, float scale, Modifier modifier, ClearTask onDigit, ClearCallback onBackspace, int changed) {
        this.enabled = enabled;
        this.scale = scale;
        this.modifier = modifier;
        this.onDigit = onDigit;
        this.onBackspace = onBackspace;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The stored changed flags get their low bit set before updateChangedFlags, so the
        // repeated call carries the original flags plus that bit; for changed 6 it passes
        // updateChangedFlags(7).
        ControlCardUi.NumericKeypad(this.enabled, this.scale, this.modifier, this.onDigit, this.onBackspace, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
