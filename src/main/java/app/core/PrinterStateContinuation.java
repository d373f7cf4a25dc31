/*
 * Continuation frame for Connection.loadState: invokeSuspend records the resumed value, sets the
 * top bit of label to mark the resumption, and re-enters loadState with this frame. A suspension
 * marker is passed up unchanged, and any other result is wrapped in Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PrinterStateContinuation extends AbstractCoroutineState {
    public Object L$0;
    public Object result;
    public int label;
    public final Connection this$0;

    public PrinterStateContinuation(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = connection;
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadState = this.this$0.loadState(null, this);
        return loadState == CoroutineSingletons.COROUTINE_SUSPENDED ? loadState : new Result2(loadState);
    }
}
