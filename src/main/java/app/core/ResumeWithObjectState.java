/*
 * Continuation state for awaitObject. Resuming stores the result, sets label's sign bit and calls
 * awaitObject(null, this) again.
 */
package app.core;

public final class ResumeWithObjectState extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection connection;

    public ResumeWithObjectState(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return connection.awaitObject(null, this);
    }
}
