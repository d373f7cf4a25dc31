/*
 * Keeps the fields and resume label for a suspending call into HeaterOwner.process. On resume it
 * stores the result, sets the sign bit of label and re-enters process with itself.
 */
package app.core;

public final class ContinuationState7 extends AbstractCoroutineState {
    public HeaterOwner target;
    public PendingValue pending;
    public Object saved;
    public Object result;
    public int label;
    public final HeaterOwner owner;

    public ContinuationState7(HeaterOwner heaterOwner, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = heaterOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
