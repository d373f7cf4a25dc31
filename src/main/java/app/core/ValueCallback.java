// A remembered no-argument lambda over two states, selected by kind: kind 0 is the account page's error tap (clears the error and runs its retry); other kinds join with their callers.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueCallback implements ValueProvider {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public ValueCallback(MutableState first, MutableState second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // first holds the retry of the failed action (or null), second the error shown.
                Function0 retry = (Function0) this.first.getValue();
                this.second.setValue(null);
                this.first.setValue(null);
                if (retry != null) {
                    retry.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ValueCallback kind " + this.kind + " is not joined");
        }
    }
}
