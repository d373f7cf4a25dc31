/*
 * Resumption state for replayEngine's suspending call: invokeSuspend stores the resumed value in
 * lastValue, sets the top bit of stateBits, and re-enters replayEngine.y(0L, 0L, this) with itself
 * as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ReplayContinuation extends AbstractCoroutineState {
    public final io.sentry.android.core.as replayEngine;
    public Object lastValue;
    public long sourceTime;
    public int stateBits;

    public ReplayContinuation(io.sentry.android.core.as replayEngine, Continuation continuation) {
        super(continuation);
        this.replayEngine = replayEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.replayEngine.y(0L, 0L, this);
    }
}
