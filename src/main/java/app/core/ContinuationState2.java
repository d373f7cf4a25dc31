package app.core;

public final class ContinuationState2 extends AbstractCoroutineState {
    public final ImagingClient owner;
    public Object result;
    public int labelBits;

    public ContinuationState2(ImagingClient imagingClient, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = imagingClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks a resume, so loadPresets continues from its saved state
        // instead of starting anew.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadPresets(this);
    }
}
