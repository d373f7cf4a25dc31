// The app's own merged one-argument callback class on a single MutableState (an R8 lambda group; the one-argument
// counterpart of StateSetterAction): kind selects the body.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class Callback4 implements Callback, ErrorCallback {
    public final MutableState state;
    public final int kind;

    public Callback4(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 8:
            case 9:
            case 10:
                // The AI provider's URL, model and key fields: the edited text becomes the state's value.
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 7:
                // The config editor's error message, handed to the callback the state holds.
                ((Callback) this.state.getValue()).invoke(value);
                return Unit.INSTANCE;
            case 18:
                // The bed-mesh dialog's profile name field: the edited text becomes the state's value.
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 16:
                // The bed-mesh page's error message, shown by the screen.
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 19:
            case 20:
            case 21:
            case 22:
                // The bed-mesh panels' switches: the new checked value becomes the state's value.
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Callback4 kind " + this.kind);
        }
    }

    /** A web view's one error message (WebViewDestroyer's report), handed on as the callback's argument. */
    @Override
    public final void report(String message) {
        invoke(message);
    }

    /** A web view's load failure, handed on as the callback's argument. */
    public final void onFailure(FailureReport report) {
        invoke(report);
    }
}
