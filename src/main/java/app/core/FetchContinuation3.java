/*
 * Continuation for Connection.fetchJson. Each resume stores the value in result, sets the sign bit
 * of state, and calls fetchJson again with a null first argument and this object.
 */
package app.core;

import org.json.JSONException;

public final class FetchContinuation3 extends AbstractCoroutineState {
    public Object result;
    public int state;
    public final Connection owner;

    public FetchContinuation3(Connection connection, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchJson(null, this);
    }
}
