package app.core;

import app.core.FlowValueCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StateEmitter implements FlowValueCollector {
    public final int kind;
    public final MutableStateFlow state;

    public StateEmitter(MutableStateFlow state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object k(Object obj, Continuation continuation) {
        // Both kinds behave the same: each emitted value is written to state, and k returns Unit.INSTANCE
        // without suspending.
        switch (kind) {
            case 0 -> state.setValue(obj);
            default -> state.setValue(obj);
        }
        return Unit.INSTANCE;
    }
}
