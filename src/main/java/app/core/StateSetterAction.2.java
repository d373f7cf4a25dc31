// The rest of class StateSetterAction: the case blocks whose names are not joined yet. Each moves back into
// StateSetterAction.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * One class for many no-argument callbacks on a single MutableState. The kind, fixed at
 * construction, selects the action, and several kinds do the same thing.
 */
public final class StateSetterAction implements ValueProvider {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    /**
     * Setter kinds return Unit; kinds 12 to 14 return the state's value instead.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 4:
                this.state.setValue(NoneState.INSTANCE);
                return unit;
            case 5:
                this.state.setValue(DefaultState.INSTANCE);
                return unit;
            case 6:
                this.state.setValue(EmptyState.INSTANCE);
                return unit;
            default:
                this.state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
