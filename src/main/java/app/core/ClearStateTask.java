// A key press of the value editor's keypad (ControlCardUi.NumericKeypad), or a motion bar's home button (MotionBarsLayout,
// kind 3): hands the value (the key's text, the bar's axis) to the callback.
package app.core;

import kotlin.Unit;

public final class ClearStateTask implements ClearCallback {
    public final Callback onValue;
    public final Object value;
    public final int kind;

    public ClearStateTask(Callback onValue, Object value, int kind) {
        this.onValue = onValue;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onValue.invoke(this.value);
        return Unit.INSTANCE;
    }
}
