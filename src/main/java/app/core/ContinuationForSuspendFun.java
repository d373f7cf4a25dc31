/*
 * Continuation frame for a suspending LazyListState.scroll call. On resume it saves the result,
 * flags its label and calls scroll again, passing itself.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

import androidx.compose.foundation.lazy.LazyListState;

public final class ContinuationForSuspendFun extends AbstractCoroutineState {
    public MutatePriority callerFrame;
    public ComposeContentAction callback;
    public Object result;

    public final LazyListState owner;
    public int label;

    public ContinuationForSuspendFun(LazyListState flingState, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = flingState;
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine convention, the sign bit marks this frame as one being resumed
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
