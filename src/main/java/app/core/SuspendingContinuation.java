/*
 * Continuation frame for a gesture-detection coroutine. Its fields hold state across suspensions,
 * and each resume re-enters GestureHelpers.detect with this frame.
 */
package app.core;

import androidx.compose.runtime.MutableState;
public final class SuspendingContinuation extends AbstractCoroutineState {
    public MutableState holder;
    public long savedLong;
    public Object result;
    public int label;
    public DensityScope scope;
    public TrackedValue pending;

    public SuspendingContinuation(CoroutineCallback callback) {
        super(callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks the frame as resumed before re-entering.
        this.label |= Integer.MIN_VALUE;
        // Only the frame argument is meaningful on re-entry; the other arguments are passed as
        // null or 0.
        return GestureHelpers.detect(null, null, null, 0, this);
    }
}
