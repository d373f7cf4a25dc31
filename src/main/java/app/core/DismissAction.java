// A remembered dismiss lambda over a busy flag and a shown value, selected by kind: kind 1 closes the account page's selection dialog unless an action is running; other kinds join with their callers.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DismissAction implements ValueProvider {
    public final MutableState busy;
    public final MutableState shown;
    public final int kind;

    public DismissAction(MutableState busy, MutableState shown, int kind) {
        this.busy = busy;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                if (!((Boolean) this.busy.getValue()).booleanValue()) {
                    this.shown.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DismissAction kind " + this.kind + " is not joined");
        }
    }
}
