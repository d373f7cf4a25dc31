/*
 * Continuation state for Connection.resumeLocked, with fields that keep arguments across a
 * suspension. On resume it records the result, sets the top bit of labelBits and re-enters
 * resumeLocked, returning its value unchanged.
 */
package app.core;

public final class ResumableOwnerState extends AbstractCoroutineState {
    public final Connection owner;

    public ResumableOwnerState(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int labelBits;
    public Connection firstArg;
    public Object secondArg, thirdArg, fourthArg, fifthArg;
    public boolean flag;

    @Override public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.resumeLocked(false, null, this);
    }
}
