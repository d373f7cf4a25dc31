/*
 * Continuation for Connection.refresh. Each resume stores the value in input, sets the sign bit of
 * flags, and calls refresh again with this object. This class leaves owner, state and offset
 * untouched.
 */
package app.core;

public final class StateContinuation3 extends AbstractCoroutineState {
    public Connection owner;
    public MoonrakerClient state;
    public long offset;
    public Object input;
    public int flags;
    public final Connection delegate;

    public StateContinuation3(Connection connection, AbstractCoroutineState continuation) {
        super(continuation);
        this.delegate = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.refresh(this);
    }
}
