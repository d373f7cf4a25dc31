/*
 * Suspension frame for Connection.delay. invokeSuspend stores the resumed value in result, sets
 * the top bit of label, and calls owner.delay again with this frame.
 */
package app.core;

public final class DelayContinuation extends AbstractCoroutineState {
    public final Connection owner;
    public Connection stateOwner;
    public long delayMillis;
    public Object result;
    public int label;

    public DelayContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.delay(this);
    }
}
