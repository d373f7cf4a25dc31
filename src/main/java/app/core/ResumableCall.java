/*
 * Serves as the resumable continuation for ResumableRunner.run, holding the last resumed result, a
 * label and two fields that stay on the object between entries into run.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends AbstractCoroutineState {

    public Object result;
    public DensityScope scope;
    public int label;
    public Callback callback;

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        // The result is stored first, so run can read it when it re-enters with this object as its
        // continuation.
        this.result = obj;
        // high bit marks the call as being resumed
        this.label |= Integer.MIN_VALUE;
        return ResumableRunner.run(null, 0L, null, this);
    }

    public ResumableCall(Continuation resumableContinuation2) {
        super(resumableContinuation2);
    }
}
