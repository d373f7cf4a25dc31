/*
 * Continuation for Connection.process. Each resumption stores the result, sets the sign bit of
 * state and calls process again with 0L and itself, returning that call's value directly.
 */
package app.core;

public final class ResultContinuation6 extends AbstractCoroutineState {
    public final Connection owner;
    public int state;
    public Object result;
    public Connection retainedOwner;
    public MoonrakerClient retainedKey;
    public Tagged retainedCall;
    public long retainedTime;

    public ResultContinuation6(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE keeps the low bits intact: a state of 1 becomes -2147483647.
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.process(0L, this);
    }
}
