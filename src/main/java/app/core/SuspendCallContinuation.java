/*
 * Resumes a suspended call on a SuspendCaller. invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters owner.call with null and itself, returning that call's result.
 */
package app.core;

import kotlin.coroutines.Continuation;


public final class SuspendCallContinuation extends AbstractCoroutineState {
    public final SuspendCaller owner;
    public ClearTask handler;
    public Object result;
    public int label;

    public SuspendCallContinuation(SuspendCaller owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
