/*
 * Continuation for Repository.load. When resumed, it stores the result and calls load again with
 * itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.SuspendContinuationBase;

public final class RepositoryLoadContinuation extends SuspendContinuationBase {
    public Object result;
    public int label;
    public final Repository owner;

    public RepositoryLoadContinuation(Repository repository, SuspendContinuationBase continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object r(Object result_) {
        result = result_;
        // Sets the sign bit of label and leaves its lower bits unchanged before load is
        // re-entered.
        label |= Integer.MIN_VALUE;
        Object objLoad = owner.load(this);
        // The suspend marker passes through unchanged; any other result is wrapped in Result2.
        return objLoad == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : new Result2(objLoad);
    }
}
