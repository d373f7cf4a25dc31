/*
 * Saved state for a suspended Connection.fetch. On resume it stores the value, sets label's top
 * bit and calls owner.fetch again with itself, so fetch continues from the stored label.
 */
package app.core;

public final class ResultContinuation5 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection owner;

    public ResultContinuation5(Connection component, AbstractCoroutineState continuation) {
        super(continuation);
        owner = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        label |= 0x80000000;
        return owner.fetch(null, this);
    }
}
