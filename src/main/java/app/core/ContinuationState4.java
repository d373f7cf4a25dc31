/*
 * Continuation frame for MapUtils.runStateMachine: the Z$ and L$ fields keep that routine's locals
 * across suspensions, label records where it stopped, and result carries the value it resumes
 * with.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class ContinuationState4 extends AbstractCoroutineState {
    public boolean Z$0;
    public RefHolder L$0;
    public RefHolder L$1;
    public RefHolder L$2;
    public Object L$3;
    public RefHolder L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Job L$9;
    public Object result;
    public int label;

    public ContinuationState4(Continuation resumableContinuation2) {
        super(resumableContinuation2);
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption, in the usual Kotlin coroutine
        // convention, so the routine takes its state from this frame rather than from the null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return MapUtils.runStateMachine(null, null, false, null, null, null, null, null, null, null, null, null, this);
    }
}
