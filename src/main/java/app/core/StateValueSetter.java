// The compiled code's merged one-argument callbacks over one state (kind picks the body): kind 6 is the config editor
// page's error, which becomes the editor's status message.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateValueSetter implements BR {
    public final MutableState state;
    public final int kind;

    public StateValueSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a(Object value) {
        if (this.kind != 6) {
            throw new IllegalStateException("Hf0 kind " + this.kind);
        }
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
