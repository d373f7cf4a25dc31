/*
 * A continuation for Connection.waitUntilReady. On resumption it stores the outcome, sets the sign
 * bit of resultFlags, and calls waitUntilReady again with zeros, null and this object.
 */
package app.core;

public final class ReadyStateContinuation extends AbstractCoroutineState {
    public final Connection controller;
    public Object result;
    public int resultFlags;
    public double timeoutA;
    public double timeoutB;
    public Connection state;
    public PendingRequest pending;


    public ReadyStateContinuation(Connection controller, AbstractCoroutineState state) {
        super(state);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return controller.waitUntilReady(0.0, 0.0, null, this);
    }
}
