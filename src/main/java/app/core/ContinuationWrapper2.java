/*
 * Continuation for a suspending FlowCollectorHandler.resume call: it stores the result, flags
 * label, and re-enters resume with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper2 extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final FlowCollectorHandler this$0;

    public ContinuationWrapper2(FlowCollectorHandler flowCollectorHandler, Continuation resumableContinuation2) {
        super(resumableContinuation2);
        this.this$0 = flowCollectorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
