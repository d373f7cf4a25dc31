package app.core;

import java.text.DecimalFormat;
import kotlin.Unit;

/**
 * Each call adds one to the counter, whatever kind is, and returns Unit.
 */
public final class CounterIncrementTask implements ValueProvider {
    public final LongState counter;
    public final int kind;

    public CounterIncrementTask(LongState longState, int i) {
        this.kind = i;
        this.counter = longState;
    }

    @Override // ValueProvider
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LongState longState = this.counter;
        switch (this.kind) {
            case 0:
                longState.setLongValue(longState.getLongValue() + 1L);
                return unit;
            case 1:
                longState.setLongValue(longState.getLongValue() + 1L);
                return unit;
            default:
                DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
                longState.setLongValue(longState.getLongValue() + 1L);
                return unit;
        }
    }
}
