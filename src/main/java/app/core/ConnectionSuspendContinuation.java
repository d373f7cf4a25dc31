/*
 * Keeps the locals of Connection.dispatch while it is suspended. r stores the resumed value, sets
 * the sign bit of internalState and calls dispatch again with null arguments and this object, so
 * the saved fields carry the work on.
 */
package app.core;

public final class ConnectionSuspendContinuation extends SuspendContinuationBase {
    public Connection context;
    public FR tail;
    public ConnectionState state;
    public boolean include;
    public Object result;
    public int internalState;
    public final Connection owner;

    public ConnectionSuspendContinuation(final Connection owner, final SuspendContinuationBase completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of internalState stay as they were for dispatch
        // to read.
        this.internalState |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, null, this);
    }
}
