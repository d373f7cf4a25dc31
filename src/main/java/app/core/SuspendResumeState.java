/*
 * Resumes a suspended fling on a FlingDispatcher. invokeSuspend stores the result, sets the sign
 * bit of label, and re-enters dispatchFling with 0L, 0L and itself. The two long fields carry
 * values between resumptions.
 */
package app.core;

public final class SuspendResumeState extends AbstractCoroutineState {
    public final FlingDispatcher owner;
    public Object result;
    public int label;
    public long savedLong1;
    public long savedLong2;

    public SuspendResumeState(FlingDispatcher owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchFling(0L, 0L, this);
    }
}
