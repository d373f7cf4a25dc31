/*
 * Continuation object for Repository.fetch: each resume stores the result, sets the top bit of
 * label to flag a resumed call and re-enters fetch with itself; any value other than the
 * suspension marker is wrapped in Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumableContinuation3 extends AbstractCoroutineState {
    public int label;
    public final Repository owner;
    public Object result;

    public ResumableContinuation3(final Repository owner, final AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object fetch = this.owner.fetch(this);
        if (fetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetch;
        }
        return new Result2(fetch);
    }
}
