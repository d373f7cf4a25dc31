/*
 * Continuation for Repository.load. When resumed, it stores the result, sets the sign bit of
 * label, and calls load again with itself. A COROUTINE_SUSPENDED reply passes through unchanged,
 * and any other value is wrapped in Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingCallState extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Repository repository;

    public SuspendingCallState(Repository repository, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object rawResult = this.repository.load(this);
        return (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) ? rawResult : new Result2(rawResult);
    }
}
