// A key press of the value editor's keypad (ControlCardUi.NumericKeypad): hands the key's text to the keypad's digit callback.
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
