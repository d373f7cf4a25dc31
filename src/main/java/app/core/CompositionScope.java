// The scope that the inlined rememberCoroutineScope remembers: the runtime's RememberedCoroutineScope over the composer's apply context.
package app.core;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.RememberedCoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * RememberedCoroutineScope is final, so this class holds one and forwards to it: its context is
 * created on first use and cancelled when the scope leaves the composition.
 */
public final class CompositionScope implements CoroutineScope, RememberObserver {
    private final RememberedCoroutineScope scope;

    public CompositionScope(CoroutineContext parentContext) {
        this.scope = new RememberedCoroutineScope(parentContext, EmptyCoroutineContext.INSTANCE);
    }

    @Override public CoroutineContext getCoroutineContext() { return scope.getCoroutineContext(); }
    @Override public void onRemembered() { scope.onRemembered(); }
    @Override public void onForgotten() { scope.onForgotten(); }
    @Override public void onAbandoned() { scope.onAbandoned(); }
}
