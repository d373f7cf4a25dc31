/*
 * Resumes a suspended coroutine on the next Choreographer frame, passing the frame time in
 * nanoseconds to block and resuming with block's result. If block throws, the throwable is wrapped
 * as a failure result, so the continuation resumes exceptionally and the exception never escapes
 * doFrame.
 */
package app.core;

import android.view.Choreographer;
import androidx.compose.runtime.MonotonicFrameClock;
import kotlinx.coroutines.CancellableContinuation;

public final class FrameResumer implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final Callback block;

    public FrameResumer(CancellableContinuation cancellableContinuation, MonotonicFrameClock source, Callback callback) {
        this.continuation = cancellableContinuation;
        this.block = callback;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        Object result;
        Callback callback = this.block;
        try {
            result = callback.invoke(Long.valueOf(j));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        this.continuation.resumeWith(result);
    }
}
