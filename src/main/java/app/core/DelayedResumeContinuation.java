/*
 * Continuation state for Connection.awaitTimed. It stores the resumed value and label, and then
 * re-enters awaitTimed with zero arguments, passing itself.
 */
package app.core;

public final class DelayedResumeContinuation extends AbstractCoroutineState {
    public Connection target;

    public Object input;

    public int label;

    public final Connection owner;

    public long length;

    public long offset;

    public DelayedResumeContinuation(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // The top bit is ORed in, and the lower bits of label are left as they are.
        this.label |= Integer.MIN_VALUE;
        return Connection.awaitTimed(this.owner, 0L, 0L, this);
    }
}
