/*
 * Continuation state for a suspended call to Connection.connect: when resumed it stores the
 * result, marks the label and re-enters connect with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineContinuationState extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection this$0;

    public CoroutineContinuationState(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.this$0 = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this state as re-entered and leaves the lower label bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object objConnect = this.this$0.connect(null, null, this);
        // A suspension marker is returned unwrapped so that the caller also suspends; any finished
        // value is wrapped in Result2.
        if (objConnect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objConnect;
        }
        return new Result2(objConnect);
    }
}
