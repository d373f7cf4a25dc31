// Restart block of TemperatureOverviewKt.renderSensorItem: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Each field holds one argument of the renderSensorItem call being restarted.
 */
public final class SensorItemContent implements ComposeContentAction {
    public final SyncRequest item;
    public final long color;
    public final boolean checked;
    public final boolean enabled;
    public final boolean showTemperature;
    public final Callback onCheckedChange;
    /**
     * Change flags of the restarted call; invoke ORs in the low bit before passing them on, and
     * the flags argument the runtime passes is never used.
     */
    public final int changed;

    public SensorItemContent(SyncRequest item, long color, boolean checked, boolean enabled, boolean showTemperature, Callback onCheckedChange, int changed) {
        this.item = item;
        this.color = color;
        this.checked = checked;
        this.enabled = enabled;
        this.showTemperature = showTemperature;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Every captured argument is replayed in its original order, with the composer the runtime
        // passes now and the stored flags, with bit 1 set, run through
        // CommonUtilsKt.updateChangedFlags.
        TemperatureOverviewKt.renderSensorItem(this.item, this.color, this.checked, this.enabled, this.showTemperature, this.onCheckedChange, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
