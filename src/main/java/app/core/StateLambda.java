// The control editor's state callbacks: one no-argument lambda class over a MutableState, the kind choosing what it writes.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateLambda implements ClearCallback {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
            case 21:
                // EditorScreen's edit-mode button (portrait 18, landscape 21): flips the dashboard's edit mode.
                this.state.setValue(!((Boolean) this.state.getValue()));
                return Unit.INSTANCE;
            case 19:
                // The portrait header's menu button opens its layout sheet.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                // The layout sheet's dismiss closes it.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The other kinds belong to callers not in the build yet; each is joined with its caller.
                throw new UnsupportedOperationException("StateLambda kind " + this.kind);
        }
    }
}
