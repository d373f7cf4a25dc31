/*
 * Resumes a suspended fetchFlagged call. invokeSuspend stores the result, sets the sign bit of
 * label and calls fetchFlagged(0, false, this) again with itself as the continuation. The
 * suspension marker is passed up unchanged, and any other outcome is wrapped in a Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation state for fetchFlagged(0, false, …).
 */
public final class ResultWrapperContinuation extends AbstractCoroutineState {
    public Object value;
    public int label;
    public final Connection host;

    public ResultWrapperContinuation(Connection host, AbstractCoroutineState completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object returned;
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.host.fetchFlagged(0, false, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only the COROUTINE_SUSPENDED marker is passed through; every other outcome, null
        // included, gets wrapped.
        if (outcome == coroutineSingletons) {
            returned = coroutineSingletons;
        } else {
            returned = new Result2(outcome);
        }
        return returned;
    }
}
