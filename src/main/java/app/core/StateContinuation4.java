/*
 * Holds the state that Connection.resumeState needs to resume after a suspension. The owner and
 * stateRef fields are not set in this class.
 */
package app.core;

public final class StateContinuation4 extends AbstractCoroutineState {
    public Connection owner;
    public StateRef stateRef;
    public Object value;
    public int label;
    public final Connection owner2;

    public StateContinuation4(Connection repository, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value is stored before re-entry, and resumeState's result is returned as is.
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.resumeState(this);
    }
}
