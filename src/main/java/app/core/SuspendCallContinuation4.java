/*
 * Resumes a suspended moveFocus call: it stores the incoming result in input, sets the top bit of
 * label, then calls target.moveFocus with 0.0, false, null and itself as the continuation.
 */
package app.core;

public final class SuspendCallContinuation4 extends AbstractCoroutineState {
    public Object input;
    public int label;
    public ImagingClient resultHolder;
    public final ImagingClient target;

    public SuspendCallContinuation4(ImagingClient target, AbstractCoroutineState completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.moveFocus(0.0d, false, null, this);
    }
}
