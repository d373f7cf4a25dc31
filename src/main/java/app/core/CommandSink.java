package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// kotlinx.coroutines' FlowCollector under the name the files use: onEvent is emit.
public interface CommandSink extends FlowCollector<Object> {
    Object onEvent(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return onEvent(value, continuation);
    }
}
