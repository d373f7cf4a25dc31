/*
 * Continuation state for a suspended Connection.resumeAsync call. On resume it stores the result,
 * marks labelBits and re-enters resumeAsync with itself, wrapping any non-suspended value in
 * Result2.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation11 extends AbstractCoroutineState {
    public final Connection owner;

    public ResultContinuation11(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int labelBits;

    @Override public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits keep whatever label was stored.
        this.labelBits |= Integer.MIN_VALUE;
        Object r = owner.resumeAsync(0, null, null, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new Result2(r);
    }
}
