/*
 * Minimal CoroutineScope that returns the context given at construction and adds nothing of its
 * own, so cancellation and dispatching follow the job and dispatcher in that context.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContextHoldingScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ContextHoldingScope(CoroutineContext context) {
        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
