/*
 * Continuation frame for Connection.proceed's suspending state machine, keeping the resumed result
 * and the saved state and connection between suspension points.
 */
package app.core;

import androidx.compose.runtime.State;
public final class ConnectionContinuation extends AbstractCoroutineState {

    public int label;

    public Object result;

    public State savedState;

    public Connection savedConnection;

    public final Connection owner;

    public ConnectionContinuation(Connection owner, AbstractCoroutineState completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, so proceed can tell this resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
