// The dismiss callbacks of ControlCardUi.ControlPanel's dialogs: each clears the state that holds the open dialog's target.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ValueSetter implements ClearCallback {
    public final MutableState state;
    public final int kind;

    public ValueSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 10 to 13 (overview, macro confirmation, lighting and nozzle dialogs) all close
        // their dialog by clearing the state to null.
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
