/*
 * Saved state for a suspended Connection.send. On resume it records the value, marks label as
 * resumed and calls owner.send with null arguments and itself, so send picks up from the stored
 * label.
 */
package app.core;

public final class SecondContinuation extends AbstractCoroutineState {
    public Object captured;
    public Object value;
    public int label;
    public final Connection owner;

    public SecondContinuation(Connection component, AbstractCoroutineState continuation) {
        super(continuation);
        owner = component;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= 0x80000000;
        return owner.send(null, null, this);
    }
}
