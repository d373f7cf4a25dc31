// The remembered one-argument lambda that writes its argument into a state (the account page's selection and its pending action); other kinds join with their callers.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction implements Function1 {
    public final MutableState state;
    public final int kind;

    public SelectItemAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Kind 0 selects a workbench entry (null closes the dialog); kind 1 sets the account
            // action waiting for confirmation.
            case 0:
            case 1:
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SelectItemAction kind " + this.kind + " is not joined");
        }
    }
}
