/*
 * Resets a Compose MutableState, but only when the control UI is not busy. Mode 2 writes
 * Boolean.FALSE, every other mode writes null, and each call returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ClearStateAction implements ValueProvider {
    public final int mode;
    public final ControlUiState state;
    public final MutableState stateHolder;

    public ClearStateAction(ControlUiState uiState, MutableState stateHolder, int dummy) {
        this.mode = dummy;
        this.state = uiState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // The mode is fixed by the third constructor argument. While state.busy is true, every
        // branch leaves the holder untouched, so a reset asked for during an operation is dropped,
        // not queued.
        switch (this.mode) {
            case 0:
                if (!this.state.busy) {
                    this.stateHolder.setValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.state.busy) {
                    this.stateHolder.setValue(null);
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.state.busy) {
                    this.stateHolder.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (!this.state.busy) {
                    this.stateHolder.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
