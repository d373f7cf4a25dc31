/*
 * The continuation PrinterSession.requestDelta uses to resume itself. invokeSuspend records the
 * resume value, flags the state as a resumption and calls requestDelta again with this object.
 */
package app.core;

public final class ContinuationWrapper extends AbstractCoroutineState {
    public Object value;
    public int state;
    public final PrinterSession stateMachine;

    public ContinuationWrapper(PrinterSession sm, AbstractCoroutineState completion) {
        super(completion);
        this.stateMachine = sm;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption of the suspended function
        this.state |= Integer.MIN_VALUE;
        Object result = this.stateMachine.requestDelta(null, this);
        // A suspended marker passes through unchanged; any other result is wrapped in Result2.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result2(result);
    }
}
