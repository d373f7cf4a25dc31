/*
 * Continuation state for SuspendTask.run: on resume it stores the result, flags state, and calls
 * run again with 0L and itself.
 */
package app.core;

public final class SuspendingContinuation6 extends AbstractCoroutineState {
    public Object result;
    public final SuspendTask delegate;
    public int state;

    public SuspendingContinuation6(SuspendTask delegate, AbstractCoroutineState completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.run(0L, this);
    }
}
