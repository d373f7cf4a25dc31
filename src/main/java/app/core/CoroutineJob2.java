package app.core;

import java.util.concurrent.CancellationException;

/**
 * Job contract covering child attachment, cancellation, joining and completion callbacks.
 */
public interface CoroutineJob2 extends ContextElement {

    ChildHandle attachChild(ChildTask childTask);

    void cancelWith(CancellationException cancellationException);

    CancellationException getCancellationException();

    Sequence getChildren();

    boolean isCompleted();

    boolean isCancelled();

    Object join(AbstractCoroutineState abstractCoroutineState);

    /**
     * The returned handle can be disposed to drop the callback.
     */
    Disposable2 invokeOnCancel(Callback callback);

    Disposable2 invokeOnCompletion(boolean z, boolean z2, ActionHandler2 actionHandler2);
}
