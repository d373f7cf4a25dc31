/*
 * Resumes a suspended awaitConnection call: it stores the result, flags the label, re-enters
 * awaitConnection with itself, and wraps any finished value in Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationImpl2 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection connection;

    public ContinuationImpl2(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming rather than as a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object awaitResult = this.connection.awaitConnection(this);
        if (awaitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitResult;
        }
        return new Result2(awaitResult);
    }
}
