/*
 * Saved state for a suspended RetryRunner.run call, keeping the session, request and running flag
 * across suspension.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class RetryContinuation2 extends AbstractCoroutineState {
    public DensityScope session;
    public PendingRequest request;
    public boolean running;
    public Object result;
    public int labelBits;

    public RetryContinuation2(Continuation retryContext) {
        super(retryContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        labelBits |= Integer.MIN_VALUE;
        // The sign bit of labelBits marks a resumed call before run is re-entered with this state.
        return RetryRunner.run(null, false, null, this);
    }
}
