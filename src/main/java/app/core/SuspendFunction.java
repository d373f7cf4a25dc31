package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Callable taking a FlowCollector and a Continuation and returning an Object.
 */
public interface SuspendFunction {
    Object invoke(FlowCollector p0, Continuation p1);
}
