/*
 * Holds the saved state of a suspended awaitIndexed call. On resume, invokeSuspend stores the
 * result, sets label's sign bit and calls awaitIndexed(0, this) again, with this as the
 * continuation.
 */
package app.core;

public final class ResumeWithIntState extends AbstractCoroutineState {
    public Connection cachedConnection;
    public ScratchValue scratch;
    public int index;
    public Object result;
    public int label;
    public final Connection connection;

    public ResumeWithIntState(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return connection.awaitIndexed(0, this);
    }
}
