// The control editor's clear-layout button (EditorScreen kind 4): asks ControlPanel to confirm clearing the layout being edited.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ArgsLambda implements ClearCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ArgsLambda(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            // first: the layout (DashboardOperationContext), second: the ControlUiState, third: ControlPanel's layoutDraft,
            // fourth: its confirmation state. ControlPanel shows ConfirmActions while the confirmation holds a printer id and
            // clears that printer's layout on confirm (TaskRunner2 kind 11).
            ((MutableState) this.third).setValue((DashboardOperationContext) this.first);
            ((MutableState) this.fourth).setValue(((ControlUiState) this.second).activePrinterId);
            return Unit.INSTANCE;
        }
        // The other kinds belong to callers not in the build yet; each is joined with its caller.
        throw new UnsupportedOperationException("ArgsLambda kind " + this.kind);
    }
}
