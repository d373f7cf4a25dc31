/*
 * Keeps the suspended state for FlowCollectorHandler.handle; on resume it stores the result, sets
 * label's sign bit and calls handle again with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class RetryContinuation3 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final FlowCollectorHandler owner;

    public RetryContinuation3(FlowCollectorHandler handler, Continuation continuation) {
        super(continuation);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
