/*
 * Resumes a suspended retry: it stores the incoming result, sets the top bit of label and calls
 * owner.retry again with zero arguments and itself as the continuation.
 */
package app.core;

public final class RetryContinuation5 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final RetryOwner owner;

    public RetryContinuation5(RetryOwner owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(0L, 0L, this);
    }
}
