/*
 * Resumes a suspended execute call on an Owner. invokeSuspend stores the result, sets the sign bit
 * of label, and calls api.execute with null, 0, 0L and itself. Any outcome other than
 * COROUTINE_SUSPENDED is wrapped in ResultValue; the suspended marker is passed through unchanged.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingContinuation extends AbstractCoroutineState {
    public final Owner api;
    public Object result;
    public int label;

    public DelegatingContinuation(Owner api, AbstractCoroutineState completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.api.execute(null, 0, 0L, this);
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new ResultValue(outcome);
        }
        return outcome;
    }
}
