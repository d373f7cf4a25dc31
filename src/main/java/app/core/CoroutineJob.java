/*
 * A coroutine job that creates its body's continuation at construction, with itself as both
 * receiver and completion. It starts the body only in onStart, by resuming the intercepted
 * continuation with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineJob extends CoroutineWrapper {
    public final Continuation continuation;

    public CoroutineJob(CoroutineContext coroutineContext2, ComposeContentAction composeContentAction) {
        super(coroutineContext2, false);
        this.continuation = Coroutines.createCoroutine(this, this, composeContentAction);
    }

    @Override
    public final void onStart() {
        Continuation resumableContinuation2 = this.continuation;
        try {
            Continuation intercepted = Coroutines.intercepted(resumableContinuation2);
            ComposeHelpers.resumeContinuation(Unit.INSTANCE, intercepted);
            return;
        } catch (Throwable e) {
            resumeWith(ResultKt.failure(e));
            throw e;
        }
    }
}
