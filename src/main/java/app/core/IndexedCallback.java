// Callbacks over one captured value, selected by kind: kind 21 is the semantics block of the header's emergency-stop
// action (DeckHeaderComposables.DeckHeader).
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class IndexedCallback implements Callback {
    public final int kind;
    public final Object captured;

    public IndexedCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 21: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // The reason the stop can't be used (or that one is being sent) is read out as the action's state.
                String message = ((EmergencyStopState) this.captured).message;
                if (message != null) {
                    SemanticsProps.setStateDescription(semantics, message);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("IndexedCallback kind " + this.kind);
        }
    }
}
