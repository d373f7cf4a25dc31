/*
 * Contract for a job that sits as an element of a coroutine context: it adopts child jobs, can be
 * cancelled with a cause, reports its children and state, can be awaited through join, and runs
 * handlers on cancellation or completion, each registration returning a handle.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.sequences.Sequence;

public interface CoroutineJob2 extends Element {

    ChildHandle attachChild(ChildJob childTask);

    void cancelWith(CancellationException cancellationException);

    CancellationException getCancellationException();

    Sequence getChildren();

    boolean isCompleted();

    boolean isCancelled();

    Object join(AbstractCoroutineState abstractCoroutineState);

    DisposableHandle invokeOnCancel(Callback callback);

    DisposableHandle invokeOnCompletion(boolean z, boolean z2, ActionHandler2 actionHandler2);
}
