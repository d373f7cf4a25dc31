/*
 * Adds one to a shared Compose MutableLongState each time it is invoked and returns Unit, so the
 * object can serve as a no-argument callback; kind is fixed at construction.
 */
package app.core;

import java.text.DecimalFormat;
import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;

public final class CounterIncrementTask implements ValueProvider {
    public final MutableLongState counter;
    public final int kind;

    public CounterIncrementTask(MutableLongState longState, int i) {
        this.kind = i;
        this.counter = longState;
    }

    @Override // ValueProvider
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableLongState longState = this.counter;
        // Every branch performs the same increment, so kind never changes the outcome: a counter
        // holding 41 reads 42 after the call.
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
