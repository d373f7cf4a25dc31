// Restart block of TemperatureOverviewKt.renderTemperatureChart: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;

public final class TemperatureChartContent implements ComposeContentAction {
    public final List items;
    public final TemperatureHistoryState history;
    public final int rangeMinutes;
    public final boolean online;
    public final boolean compact;
    public final ValueProvider onRetry;
    public final Modifier modifier;
    public final int changed;

    public TemperatureChartContent(List items, TemperatureHistoryState history, int rangeMinutes, boolean online, boolean compact, ValueProvider onRetry, Modifier modifier, int changed) {
        this.items = items;
        this.history = history;
        this.rangeMinutes = rangeMinutes;
        this.online = online;
        this.compact = compact;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderTemperatureChart(this.items, this.history, this.rangeMinutes, this.online, this.compact, this.onRetry, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
