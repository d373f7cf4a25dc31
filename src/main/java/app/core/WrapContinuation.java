/*
 * Saved state for a suspended Connection.request. On resume it stores the result, sets label's top
 * bit and calls owner.request again with itself, then wraps any outcome that is not a suspension.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrapContinuation extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final Connection owner;

    public WrapContinuation(Connection component, AbstractCoroutineState continuation) {
        super(continuation);
        owner = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object outcome = owner.request(null, this);
        // When request suspends again, the COROUTINE_SUSPENDED marker is passed back unchanged so
        // the caller suspends too. Any other outcome is wrapped in a ResultValue.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultValue(outcome);
    }
}
