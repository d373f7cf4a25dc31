/*
 * Completion handler that joins a group of deferred values: each deferred it is attached to calls
 * onCancel when it finishes. A failure fails the waiting continuation at once, and after the last
 * success the continuation resumes with every result in array order. AwaitAllState supplies the
 * deferred array and an atomic count of unfinished ones, shared by all handlers of the group. The
 * disposer slot, read through DISPOSER_UPDATER, is where a failure finds the handler set to
 * dispose.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;

public final class AllOfCompletion extends JobNodeBase {
    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER;
    public final CancellableContinuation this_$iv$inlined$contains;
    public final AwaitAllState this_$iv$inlined$with;
    private volatile Object _disposer$volatile;
    public DisposableHandle handle;

    static {
        DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AllOfCompletion.class, Object.class, "_disposer$volatile");
    }

    public AllOfCompletion(AwaitAllState awaitAllState, CancellableContinuation cancellableContinuation) {
        this.this_$iv$inlined$with = awaitAllState;
        this.this_$iv$inlined$contains = cancellableContinuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancel(Throwable th) {
        CancellableContinuation cancellableContinuation = this.this_$iv$inlined$contains;
        if (th != null) {
            // tryResume returns null when the continuation was already resumed, for example by an
            // earlier failing deferred, so only the first failure completes it and disposes
            // handlers.
            Object tryResume = cancellableContinuation.tryResume(new CompletedExceptionally(th, false), null);
            if (tryResume == null) {
                return;
            }
            cancellableContinuation.completeResume(tryResume);
            DisposeHandlersOnCancel disposeHandlersOnCancel = (DisposeHandlersOnCancel) DISPOSER_UPDATER.get(this);
            if (disposeHandlersOnCancel != null) {
                disposeHandlersOnCancel.disposeHandles();
                return;
            }
            return;
        }
        // With three deferreds and the count starting at 3, only the handler whose decrement
        // reaches 0 collects results, so resumeWith runs once for the group.
        if (AwaitAllState.notCompletedCountUpdater.decrementAndGet(this.this_$iv$inlined$with) == 0) {
            Deferred[] deferredArr = this.this_$iv$inlined$with.deferreds;
            ArrayList arrayList = new ArrayList(deferredArr.length);
            for (Deferred deferred : deferredArr) {
                // getCompleted is reached only after the count hit zero, so every deferred has
                // already finished; the list keeps the array order.
                arrayList.add(deferred.getCompleted());
            }
            cancellableContinuation.resumeWith(arrayList);
        }
    }
}
