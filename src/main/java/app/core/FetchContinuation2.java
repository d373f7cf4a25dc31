/*
 * Resumption state for Connection.fetch: invokeSuspend stores the resumed value, sets the sign bit
 * of state, and calls fetch again with a null first argument and this object.
 */
package app.core;

public final class FetchContinuation2 extends AbstractCoroutineState {
    public Connection loader;
    public String key;
    public FetchResult result;
    public boolean done;
    public Object value;
    public int state;
    public final Connection owner;

    public FetchContinuation2(Connection owner, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= 0x80000000;
        return this.owner.fetch(null, this);
    }
}
