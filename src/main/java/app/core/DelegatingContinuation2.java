package app.core;

public final class DelegatingContinuation2 extends AbstractCoroutineState {
    public Object result;
    public int state;
    public final CancellableDensity this$0;

    public DelegatingContinuation2(CancellableDensity cancellableDensity, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = cancellableDensity;
    }

    /**
     * Stores the resumed value and sets the sign bit of state to mark a resumption. It then
     * re-enters awaitStopped with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.awaitStopped(this);
    }
}
