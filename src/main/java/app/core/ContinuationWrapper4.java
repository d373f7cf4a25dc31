/*
 * Resumption state for AuthStateViewModel.awaitState: invokeSuspend stores the result, sets the
 * sign bit of state to mark a resumed call, and re-enters awaitState with itself.
 */
package app.core;

public final class ContinuationWrapper4 extends AbstractCoroutineState {
    public AuthStateViewModel tracker;
    public Object value;
    public int state;
    public final AuthStateViewModel owner;

    public ContinuationWrapper4(AuthStateViewModel owner, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= 0x80000000;
        return this.owner.awaitState(this);
    }
}
