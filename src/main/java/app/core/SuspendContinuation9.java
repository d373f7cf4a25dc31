/*
 * Continuation for Connection.loadResult. On resume it stores the value in result, sets the sign
 * bit of state, and calls loadResult again with this object.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation9 extends AbstractCoroutineState {
    public Object result;
    public int state;
    public final Connection owner;

    public SuspendContinuation9(Connection connection, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadResult(this);
        // A COROUTINE_SUSPENDED marker is returned as is. Any other outcome is wrapped in Result2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
    }
}
