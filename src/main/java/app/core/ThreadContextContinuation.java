/*
 * Coroutine wrapper that saves thread context state in a per-thread slot and restores it around
 * resuming its completion. The constructor may capture the current state through
 * awaitIndexedElement and store it with pushContext. invokeSuspend restores and clears that saved
 * state, then resumes the completion. After that it restores the completion's context, unless a
 * restorer's restoreCheck returns false.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContextContinuation extends ScopedCoroutine {
    /**
     * Set by pushContext and never cleared, which lets restoreCheck tell an emptied slot from one
     * that was never used.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<Object> threadLocal = new ThreadLocal<>();

    public ThreadContextContinuation(Continuation resumableContinuation2, CoroutineContext context) {
        super(resumableContinuation2, context.minusKey(KeyedElement.emptyElement) == null ? context.withKey(KeyedElement.emptyElement) : context);
        if (!(resumableContinuation2.getContext().minusKey(CoroutineNameKey.KEY) instanceof ContextNameElement)) {
            Object oldState = PrintDeckHelpers.awaitIndexedElement(context, null);
            PrintDeckHelpers.restoreThreadContext(context, oldState);
            pushContext(context, oldState);
        }
    }

    public final boolean restoreCheck() {
        // Returns false only when a value was pushed and the slot on this thread is now empty, and
        // it clears the slot either way. One push followed by two calls gives true, then false.
        boolean wasNull = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !wasNull;
    }

    public final void pushContext(CoroutineContext context, Object state) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new Pair2(context, state));
    }

    @Override
    public final void invokeSuspend(Object obj) {
        if (this.threadLocalIsSet) {
            Pair2 oldState = (Pair2) this.threadLocal.get();
            if (oldState != null) {
                PrintDeckHelpers.restoreThreadContext((CoroutineContext) oldState.first, oldState.second);
            }
            this.threadLocal.remove();
        }
        Object unwrapResult = StateHelpers.unwrapResult(obj);
        Continuation next = this.completion;
        CoroutineContext context = next.getContext();
        Object oldState2 = PrintDeckHelpers.awaitIndexedElement(context, null);
        // A restorer is looked up only when awaitIndexedElement did not return noThreadElements.
        ThreadContextContinuation restorer = oldState2 != PrintDeckHelpers.noThreadElements ? SharedHelpers.findParentNode(next, context, oldState2) : null;
        try {
            this.completion.resumeWith(unwrapResult);
        } catch (Throwable th) {
            // On failure the context is restored before rethrowing, under the same restorer rule
            // as the normal path.
            if (restorer == null || restorer.restoreCheck()) {
                PrintDeckHelpers.restoreThreadContext(context, oldState2);
            }
            throw th;
        }
        if (restorer != null && !restorer.restoreCheck()) {
            return;
        }
        PrintDeckHelpers.restoreThreadContext(context, oldState2);
    }
}
