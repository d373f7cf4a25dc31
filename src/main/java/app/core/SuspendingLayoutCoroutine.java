/*
 * Continuation state for Connection.connectSuspending. On resume it stores the result, sets
 * label's sign bit and re-enters connectSuspending with placeholder arguments and itself as the
 * continuation.
 */
package app.core;

public final class SuspendingLayoutCoroutine extends AbstractCoroutineState {
    public Object firstArg;
    public Object result;
    public int label;
    public final Connection owner;

    public SuspendingLayoutCoroutine(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectSuspending(null, 0.0d, null, this);
    }
}
