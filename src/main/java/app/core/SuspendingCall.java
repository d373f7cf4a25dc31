/*
 * Continuation step that records the resumed value and calls session.requestTriple(0, null, null,
 * this) again, passing itself as the continuation.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingCall extends SuspendContinuationBase {
    public Object result;
    public int label;
    public final PrinterSession session;

    public SuspendingCall(PrinterSession printerSession, SuspendContinuationBase ky) {
        super(ky);
        this.session = printerSession;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objRequestTriple = this.session.requestTriple(0, null, null, this);
        // The suspension marker is passed through unchanged. Any other result is wrapped in Result2.
        return objRequestTriple == CoroutineSingletons.COROUTINE_SUSPENDED ? objRequestTriple : new Result2(objRequestTriple);
    }
}
