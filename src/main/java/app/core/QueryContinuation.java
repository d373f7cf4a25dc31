package app.core;

public final class QueryContinuation extends AbstractCoroutineState {
    public Connection receiver;
    public String key;
    public String value;
    public QueryRequest request;
    public Object result;
    public int state;
    public final Connection owner;

    public QueryContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters runQuery with this object after storing the resumed value and setting the sign
        // bit of state as the resumption marker.
        return this.owner.runQuery(null, null, false, this);
    }
}
