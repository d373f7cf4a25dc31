/*
 * A continuation frame for ModelSource.fetch. On resume it stores the incoming result, sets the
 * sign bit of label, and calls fetch again on the owner with this frame as the continuation
 * argument.
 */
package app.core;

public final class SuspendWrapper extends AbstractCoroutineState {
    public ModelSource savedSource;
    public PendingState savedState;
    public Object result;
    public int label;
    public final ModelSource owner;

    public SuspendWrapper(ModelSource source, AbstractCoroutineState completion) {
        super(completion);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, false, null, this);
    }
}
