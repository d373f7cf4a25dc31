/*
 * Holds the state that Connection.retryWith needs to resume after a suspension.
 */
package app.core;

public final class RetryContinuation4 extends AbstractCoroutineState {
    public Object firstValue;
    public Object secondValue;
    public int label;
    public final Connection owner;

    public RetryContinuation4(Connection repository, AbstractCoroutineState continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.secondValue = object;
        this.label |= Integer.MIN_VALUE;
        // On resume, both explicit arguments are null, so retryWith must take its inputs from this
        // object.
        return this.owner.retryWith(null, null, this);
    }
}
