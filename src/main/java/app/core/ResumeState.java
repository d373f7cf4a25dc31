/*
 * Continuation for PrinterSession.requestWindow; when resumed, it calls that method again with
 * itself so the method continues from its saved label.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeState extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final PrinterSession this$0;

    public ResumeState(PrinterSession printerSession, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = printerSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resuming, which lets requestWindow reuse
        // it instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object objRequestWindow = this.this$0.requestWindow(0, null, null, this);
        return objRequestWindow == CoroutineSingletons.COROUTINE_SUSPENDED ? objRequestWindow : new Result2(objRequestWindow);
    }
}
