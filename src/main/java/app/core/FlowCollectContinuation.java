/*
 * Resumption state for a suspending call: invokeSuspend saves the resumed value in lastValue, sets
 * the top bit of stateBits, and calls YH.b(null, 0L, this) again.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends AbstractCoroutineState {
    public Counter collector;
    public DensityScope flowState;
    public Object lastValue;
    public int stateBits;

    public FlowCollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return YH.b(null, 0L, this);
    }
}
