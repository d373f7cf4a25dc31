/*
 * Continuation frame for PrinterSession.requestStream: on resume it stores the result, sets the
 * sign bit of label and calls requestStream again with a null first argument and itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappedSuspend extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final PrinterSession owner;

    public WrappedSuspend(PrinterSession printerSession, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = printerSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.requestStream(null, this);
        // COROUTINE_SUSPENDED passes through unchanged; any other outcome is wrapped in a new
        // Result2.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2(outcome);
    }
}
