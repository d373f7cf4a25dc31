/*
 * Coroutine continuation that stores the resumed result, sets the sign bit of label while keeping
 * its lower bits, and re-enters the owner's startOnce with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation10 extends AbstractCoroutineState {
    public final ActionDispatcher owner;
    public Object result;
    public int label;

    public SuspendContinuation10(ActionDispatcher keyedStateManager, Continuation continuation2) {
        super(continuation2);
        this.owner = keyedStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startOnce(0, this);
    }
}
