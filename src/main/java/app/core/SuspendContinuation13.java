/*
 * Continuation frame for ImagingClient.applySettings. Its fields hold the values kept across a
 * suspension.
 */
package app.core;

import java.util.Map;

public final class SuspendContinuation13 extends AbstractCoroutineState {

    public Object result;
    public ImagingClient resultHolder;
    public Map arguments;
    public ValueProvider collector;
    public int stateFlags;
    public final ImagingClient invoker;

    public SuspendContinuation13(ImagingClient client, AbstractCoroutineState continuation) {
        super(continuation);
        this.invoker = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed, the Kotlin suspend state-machine
        // convention applySettings checks so it reuses this frame instead of making a new one.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.invoker.applySettings(null, null, this);
    }
}
