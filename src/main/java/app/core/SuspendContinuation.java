/*
 * Stores the resume state of Connection.awaitResult. invokeSuspend saves the result, sets the sign
 * bit of label and calls awaitResult again with this continuation.
 */
package app.core;

public final class SuspendContinuation extends AbstractCoroutineState {
    public Connection L$0;
    public Object L$1;
    public Object L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final Connection this$0;

    public SuspendContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitResult(null, false, this);
    }
}
