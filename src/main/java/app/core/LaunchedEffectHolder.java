// The object that the inlined LaunchedEffect remembers: the runtime's LaunchedEffectImpl, which runs the block in the composition's context while it is remembered.
package app.core;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LaunchedEffectImpl is final, so this class holds one and forwards the remember callbacks to it:
 * remembered launches the block, forgotten or abandoned cancels it.
 */
@SuppressWarnings("unchecked")
public final class LaunchedEffectHolder implements RememberObserver {
    private final LaunchedEffectImpl impl;

    public LaunchedEffectHolder(CoroutineContext parentContext, Function2<?, ?, ?> block) {
        this.impl = new LaunchedEffectImpl(parentContext, (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block);
    }

    @Override public void onRemembered() { impl.onRemembered(); }
    @Override public void onForgotten() { impl.onForgotten(); }
    @Override public void onAbandoned() { impl.onAbandoned(); }
}
