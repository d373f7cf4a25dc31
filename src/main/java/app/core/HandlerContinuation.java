/*
 * Keeps the state of FlowCollectorHandler.handle while it is suspended. r records the resumed
 * value, sets the sign bit of internalState and calls handle with null and this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class HandlerContinuation extends SuspendContinuationBase {
    public Object result;
    public int internalState;
    public final FlowCollectorHandler owner;

    public HandlerContinuation(final FlowCollectorHandler owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        this.internalState |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
