/*
 * Suspension state for Connection.runner$common_release. It holds the resumed result and the
 * label, and on resume it calls that method again with itself as the continuation.
 */
package app.core;

public final class RunnerContinuation extends AbstractCoroutineState {
    public int spilledInt;
    public Object result;
    public final Connection this$0;
    public int label;

    public RunnerContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Connection.runner$common_release(this.this$0, null, 0, this);
    }
}
