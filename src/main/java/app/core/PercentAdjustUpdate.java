// Restart block of ControlCardUi.PercentAdjustRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Captures one PercentAdjustRow call; percent, minimum and maximum are stored and replayed as
 * given, with no range check here.
 */
public final class PercentAdjustUpdate implements ComposeContentAction {
    public final boolean enabled;
    public final float scale;
    public final int percent;
    public final int minimum;
    public final int maximum;
    public final String label;
    public final ClearTask onChange;
    /**
     * Packed change flags of the original call.
     */
    public final int changed;

    public PercentAdjustUpdate(boolean enabled, float scale, int percent, int minimum, int maximum, String label, ClearTask onChange, int changed) {
        this.enabled = enabled;
        this.scale = scale;
        this.percent = percent;
        this.minimum = minimum;
        this.maximum = maximum;
        this.label = label;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * The Integer second argument is unboxed and discarded; obj is the runtime's composer, wrapped
     * by UiComposer.of for the call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The stored flags with bit 0 set feed updateChangedFlags, so 0b1000 replays as 0b1001.
        ControlCardUi.PercentAdjustRow(this.enabled, this.scale, this.percent, this.minimum, this.maximum, this.label, this.onChange, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
