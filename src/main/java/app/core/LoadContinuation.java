/*
 * Resumption state for Connection.load: invokeSuspend stores the resumed value, sets the sign bit
 * of state to mark resumption, and calls load again with this object.
 */
package app.core;

public final class LoadContinuation extends AbstractCoroutineState {
    public Connection loader;
    public PrintDataRequest source;
    public Tagged item;
    public Object value;
    public int state;
    public final Connection owner;

    public LoadContinuation(Connection owner, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= 0x80000000;
        return this.owner.load(this);
    }
}
