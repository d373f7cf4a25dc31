/*
 * A continuation that, on resumption, stores the result, sets the sign bit of label and calls
 * Connection.fetchResult again with null and itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation3 extends AbstractCoroutineState {
    public final Connection owner;
    public int label;
    public Object result;

    public SuspendingContinuation3(Connection connection, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        Object outcome = this.owner.fetchResult(null, this);
        // A suspension marker is returned unchanged; any other outcome is wrapped in a new
        // Result2.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2(outcome);
    }
}
