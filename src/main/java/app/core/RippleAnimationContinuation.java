/*
 * Continuation frame for the state machine in RippleAnimationState.a; it keeps the restored input
 * and the label between suspensions.
 */
package app.core;

public final class RippleAnimationContinuation extends SuspendContinuationBase {
    public RippleAnimationState lastState;
    public Object restoredInput;
    public int labelState;
    public final RippleAnimationState machine;

    public RippleAnimationContinuation(RippleAnimationState rippleAnimationState, SuspendContinuationBase coroutineState) {
        super(coroutineState);
        this.machine = rippleAnimationState;
    }

    @Override
    public final Object r(Object obj) {
        this.restoredInput = obj;
        // The sign bit on labelState lets machine.a recognise this frame as a resumption when it
        // is re-entered with it.
        this.labelState |= Integer.MIN_VALUE;
        return this.machine.a(this);
    }
}
