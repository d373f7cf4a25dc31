/*
 * Continuation frame for the suspending MotionUtils.moveTo call. The fields keep moveTo's locals
 * alive across suspension, and label records where it should resume.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;

public final class PageLoadContinuation extends AbstractCoroutineState {
    /**
     * The L$, I$ and F$ slots hold object, int and float locals saved at a suspension point and
     * read back on resume.
     */
    public FlingScroller L$0;
    public Ref.BooleanRef L$1;
    public Ref.ObjectRef L$2;
    public Ref.IntRef L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public float F$0;
    public float F$1;
    public float F$2;
    public Object result;
    public int label;

    public PageLoadContinuation(Continuation resumableContinuation2) {
        super(resumableContinuation2);
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so moveTo continues from this
        // frame instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The placeholder arguments are ignored on resume because moveTo reads its state from this
        // frame.
        Object objD = MotionUtils.moveTo(null, 0, 0, null, this);
        return objD;
    }
}
