/*
 * Continuation for FlowCollectorHandler.collect. On resume it keeps the value in result, sets the
 * sign bit of state, and calls collect with a null first argument and this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResultContinuation8 extends AbstractCoroutineState {
    public Object result;
    public int state;
    public final FlowCollectorHandler owner;

    public ResultContinuation8(FlowCollectorHandler flowCollectorHandler, Continuation continuation) {
        super(continuation);
        this.owner = flowCollectorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
