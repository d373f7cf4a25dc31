/*
 * Resume state for a suspending requestRefresh call on a PrinterSession. Each resume stores the
 * resumed value, marks label and calls requestRefresh again, passing itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineContinuation extends AbstractCoroutineState {

    public Object result;
    public int label;
    public final PrinterSession body;

    public CoroutineContinuation(PrinterSession printerSession, AbstractCoroutineState parent) {
        super(parent);
        this.body = printerSession;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // Sets the top bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;

        PrinterSession session = this.body;
        Object refreshImplResult = session.requestRefresh(null, this);
        // A suspension marker is passed back unchanged; any other result is wrapped in a new
        // Result2.
        if (refreshImplResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshImplResult;
        }
        return new Result2(refreshImplResult);
    }
}
