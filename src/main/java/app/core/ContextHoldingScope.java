package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Scope that only carries a fixed context. toString prints it in the
 * CoroutineScope(coroutineContext=...) form.
 */
public final class ContextHoldingScope implements CoroutineScope {
    public final CoroutineContext2 coroutineContext;

    public ContextHoldingScope(CoroutineContext2 context) {
        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
