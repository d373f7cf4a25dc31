/*
 * Keeps the locals of Connection.dispatchIndexed while it is suspended, including the pending
 * command and an index. r stores the resumed value, sets the sign bit of internalState and
 * re-enters dispatchIndexed with null, 0 and this object.
 */
package app.core;

public final class ConnectionSuspendContinuation2 extends SuspendContinuationBase {
    public Connection context;
    public PendingCommand command;
    public ConnectionState state;
    public int index;
    public Object result;
    public int internalState;
    public final Connection owner;

    public ConnectionSuspendContinuation2(final Connection owner, final SuspendContinuationBase completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The OR leaves the lower bits of internalState untouched and only marks the call as a
        // resumption.
        this.internalState |= Integer.MIN_VALUE;
        return this.owner.dispatchIndexed(null, 0, this);
    }
}
