/*
 * Holds the saved state of a suspended awaitFlagged call on connection. On resume, invokeSuspend
 * records the result, sets label's sign bit and calls awaitFlagged again with this object as its
 * continuation, passing null and false for the other arguments.
 */
package app.core;

public final class ResumeWithFlagState extends AbstractCoroutineState {
    public Connection cachedConnection;
    public PrinterOperationContext context;
    public boolean flag;
    public Object result;
    public int label;
    public final Connection connection;

    public ResumeWithFlagState(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return connection.awaitFlagged(null, false, null, false, this);
    }
}
