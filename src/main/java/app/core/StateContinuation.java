/*
 * Continuation frame that stores a resumed value and then re-enters StateMachine.advance with
 * itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends AbstractCoroutineState {
    public final StateMachine machine;
    public Object result;
    /**
     * Label word whose high bit marks a resume.
     */
    public int value;
    public Object channel;

    public StateContinuation(StateMachine stateMachine, Continuation frame) {
        super(frame);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so advance can read it from this frame.
        this.result = obj;
        // The high bit marks the frame as resumed before re-entering.
        this.value |= Integer.MIN_VALUE;
        return StateMachine.advance(this.machine, this);
    }
}
