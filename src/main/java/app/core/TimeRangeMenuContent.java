// The time-range menu of the temperature overview's header (TemperatureOverviewKt.renderHeaderSummary; TemperatureCardParts.timeRangeMenuItems).
package app.core;

import androidx.compose.runtime.MutableState;

public final class TimeRangeMenuContent implements BodyContent {
    public final Callback onTimeRangeChange;
    public final int rangeMinutes;
    public final ThemeColors colors;
    public final MutableState menuState;

    public TimeRangeMenuContent(Callback onTimeRangeChange, int rangeMinutes, ThemeColors colors, MutableState menuState) {
        this.onTimeRangeChange = onTimeRangeChange;
        this.rangeMinutes = rangeMinutes;
        this.colors = colors;
        this.menuState = menuState;
    }

    /** The menu's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        TemperatureCardParts.timeRangeMenuItems(this.onTimeRangeChange, this.rangeMinutes, this.colors, this.menuState, UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
