/*
 * Suspension frame for Connection.awaitState: the fields hold that method's values across a
 * suspension, and r re-enters awaitState with this frame once a result arrives.
 */
package app.core;

public final class ConnectionAwaitStateContinuation extends SuspendContinuationBase {
    public Connection context;
    public ConnectionState state;
    public Object result;
    public int internalState;
    public final Connection owner;

    public ConnectionAwaitStateContinuation(final Connection owner, final SuspendContinuationBase completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The top bit of internalState marks a resumption before re-entering awaitState.
        this.internalState |= Integer.MIN_VALUE;
        // Whatever awaitState returns here goes back to the caller of r.
        return this.owner.awaitState(this);
    }
}
