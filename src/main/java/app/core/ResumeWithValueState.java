/*
 * Holds the saved state of a suspended awaitValue call on connection. On resume, invokeSuspend
 * stores the result, sets label's sign bit and re-enters awaitValue with this object as its
 * continuation.
 */
package app.core;

public final class ResumeWithValueState extends AbstractCoroutineState {
    public Connection cachedConnection;
    public PrinterOperationContext context;
    public Object result;
    public int label;
    public final Connection connection;

    public ResumeWithValueState(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return connection.awaitValue(this);
    }
}
