/*
 * Continuation frame for ConfigCollector.execute. On resume it stores the result, sets the label's
 * sign bit and calls execute again with null arguments, passing itself so execute can resume from
 * this frame.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

public final class SuspendContinuation4 extends AbstractCoroutineState {
    public MutatePriority callerFrame;
    public ComposeContentAction callback;
    public Object result;

    public final ConfigCollector owner;
    public int label;

    public SuspendContinuation4(ConfigCollector configCollector, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = configCollector;
    }

    @Override // app.core.AbstractCoroutineState
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
