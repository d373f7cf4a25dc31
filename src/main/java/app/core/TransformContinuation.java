/*
 * Suspension frame for Connection.transform. On resume it stores the value, sets the top bit of
 * label and calls transform again with this frame.
 */
package app.core;

public final class TransformContinuation extends AbstractCoroutineState {
    public StateTable stateTable;
    public final Connection owner;
    public Connection stateOwner;
    public Object result;
    public int label;

    public TransformContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.transform(this);
    }
}
