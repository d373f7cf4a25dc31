// Restart block of TemperatureOverviewKt.renderHeaderSummary: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Captures all eleven arguments of one renderHeaderSummary call, so that invoke can redraw the
 * header summary alone with the values it last had.
 */
public final class HeaderSummaryContent implements ComposeContentAction {
    public final boolean online;
    public final int nozzleCount;
    public final int componentCount;
    public final int rangeMinutes;
    public final boolean compact;
    public final boolean nozzlesOnly;
    public final boolean enabled;
    public final int hiddenCount;
    /**
     * Both callbacks are held by reference, so a restarted call gets the same instances the
     * original call received.
     */
    public final Callback onTimeRangeChange;
    public final ValueProvider onRefresh;
    /**
     * The changed mask of the original call; invoke sets its lowest bit and passes it through
     * CommonUtilsKt.updateChangedFlags.
     */
    public final int changed;

    public HeaderSummaryContent(boolean online, int nozzleCount, int componentCount, int rangeMinutes, boolean compact, boolean nozzlesOnly, boolean enabled, int hiddenCount, Callback onTimeRangeChange, ValueProvider onRefresh, int changed) {
        this.online = online;
        this.nozzleCount = nozzleCount;
        this.componentCount = componentCount;
        this.rangeMinutes = rangeMinutes;
        this.compact = compact;
        this.nozzlesOnly = nozzlesOnly;
        this.enabled = enabled;
        this.hiddenCount = hiddenCount;
        this.onTimeRangeChange = onTimeRangeChange;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The arguments include three booleans, then an int, two more booleans, another int and
        // two callbacks, so their order must match renderHeaderSummary's parameters exactly,
        // because a swapped boolean or int still compiles.
        TemperatureOverviewKt.renderHeaderSummary(this.online, this.nozzleCount, this.componentCount, this.rangeMinutes, this.compact, this.nozzlesOnly, this.enabled, this.hiddenCount, this.onTimeRangeChange, this.onRefresh, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
