package app.core;

import app.core.BP;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.a21;
import kotlin.coroutines.Continuation;

public final class StateEmitter implements BP {
    public final int kind;
    public final MutableStateFlow state;

    public StateEmitter(MutableStateFlow state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object k(Object obj, Continuation continuation) {
        // Both kinds behave the same: each emitted value is written to state, and k returns a21.a
        // without suspending.
        switch (kind) {
            case 0 -> state.setValue(obj);
            default -> state.setValue(obj);
        }
        return a21.a;
    }
}
