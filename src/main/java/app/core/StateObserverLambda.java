// A motion tile's focus observer (MotionControls.LevelItem, kind 27): a one-argument lambda over a MutableState, the kind choosing what it writes.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;

public final class StateObserverLambda implements Callback {
    public final MutableState state;
    public final int kind;

    public StateObserverLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 27:
                // The tile's Modifier.onFocusChanged: it is outlined while it holds the focus.
                this.state.setValue(((FocusState) value).isFocused());
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("StateObserverLambda kind " + this.kind);
        }
    }
}
