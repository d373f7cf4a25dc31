/*
 * A continuation for Connection.loadState. On resumption it stores the outcome, sets the sign bit
 * of resultFlags and calls loadState(false, null, this). It returns COROUTINE_SUSPENDED unchanged
 * and wraps any other result in Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation extends AbstractCoroutineState {
    public final Connection controller;
    public Object result;
    public int resultFlags;

    public SuspendResultContinuation(Connection controller, AbstractCoroutineState state) {
        super(state);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        Object status = this.controller.loadState(false, null, this);
        return status == CoroutineSingletons.COROUTINE_SUSPENDED ? status : new Result2(status);
    }
}
