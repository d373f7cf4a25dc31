/*
 * Holds the resume state for one suspension of Connection.awaitResult. Each resumption re-enters
 * that method with this object.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation state for Connection.awaitResult.
 */
public final class ResultContinuation10 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection owner;

    public ResultContinuation10(Connection repository, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is set on label before re-entering, which marks this call as a resumption
        // for the state machine that reads it.
        this.label |= Integer.MIN_VALUE;
        object = this.owner.awaitResult(this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        // A value that did not suspend is wrapped in Result2; the suspension marker is passed up
        // unwrapped.
        return new Result2(object);
    }
}
