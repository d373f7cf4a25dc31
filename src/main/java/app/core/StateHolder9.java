package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// The read-only view of a MutableStateFlow (what asStateFlow returns) as the files build and read it: state is the
// MutableStateFlow behind it, and the StateFlow members read it.
public final class StateHolder9 implements StateFlow<Object> {
    public final MutableStateFlow state;

    public StateHolder9(MutableStateFlow state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }
}
