package app.core;

/**
 * Keeps the result, state label and saved locals for Connection.execute between suspension
 * points.
 */
public final class SuspendContinuation7 extends AbstractCoroutineState {
    public Connection callee;
    public AgentConfig frame;
    public final Connection owner;
    public Object result;
    public int state;

    public SuspendContinuation7(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so that execute can read the value it resumed with.
        this.result = result;
        // Flags the state as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
