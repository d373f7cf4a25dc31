/*
 * Continuation state for Connection.awaitResult. On resume it stores the value, sets the top bit
 * of label and calls awaitResult again with itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation4 extends AbstractCoroutineState {
    public Object input;
    public int label;
    public final Connection owner;

    public ResumeContinuation4(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.awaitResult(0, this);
        // The suspension marker is passed back unchanged so the caller stays suspended. Any other
        // result is wrapped in a new Result2.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result2(result);
    }
}
