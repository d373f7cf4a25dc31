/*
 * Continuation for the suspending DensityScope.runWithTimeoutOrNull. When resumed, it stores the
 * result in value, marks resumeLabel and calls that method again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends AbstractCoroutineState {
    public final DensityScope owner;
    public Object value;
    public int resumeLabel;

    public ResumeContinuation3(DensityScope densityScope, Continuation continuation) {
        super(continuation);
        this.owner = densityScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.resumeLabel |= 0x80000000;
        return this.owner.runWithTimeoutOrNull(0L, null, this);
    }
}
