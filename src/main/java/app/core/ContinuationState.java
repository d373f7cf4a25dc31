/*
 * Continuation frame for a StateMachine suspend call: on resume it stores the result, marks label
 * and re-enters StateMachine.resume with itself.
 */
package app.core;

public final class ContinuationState extends AbstractCoroutineState {
    public Object result;
    public int label;
    public final StateMachine owner;

    public ContinuationState(StateMachine stateMachine, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits for
        // StateMachine.resume to read.
        this.label |= Integer.MIN_VALUE;
        return StateMachine.resume(this.owner, this);
    }
}
