/*
 * Suspension frame for Connection.continueWith. On resume it stores the value, sets the top bit of
 * label and calls continueWith again with null and this frame.
 */
package app.core;

public final class MappingContinuation extends AbstractCoroutineState {
    public final Connection owner;
    public Object result;
    public int label;

    public MappingContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.continueWith(null, this);
    }
}
