/*
 * Resume point for a suspending AccountDeletionKt.runSuspendOptional call. On resume it stores the
 * result, sets the sign bit of label to mark a resume, and re-enters that function with itself so
 * it continues from its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StateSyncContinuation extends AbstractCoroutineState {
    public Object result;
    public int label;

    public Callback firstBridge;
    public Callback secondBridge;


    public StateSyncContinuation(Continuation continuation) {
        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AccountDeletionKt.runSuspendOptional(false, null, null, null, this);
    }
}
