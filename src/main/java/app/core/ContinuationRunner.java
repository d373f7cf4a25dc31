/*
 * Suspend state for Connection.receiveStep. The fields keep its locals across suspension, and
 * invokeSuspend stores the resumed value, sets the sign bit of flags and re-enters receiveStep(0,
 * this).
 */
package app.core;

public final class ContinuationRunner extends AbstractCoroutineState {
    public Object input;
    public int flags;
    public final Connection source;
    public Connection flow;
    public ResultSink sink;
    public int step;

    public ContinuationRunner(Connection connection, AbstractCoroutineState continuation) {
        super(continuation);
        this.source = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.receiveStep(0, this);
    }
}
