/*
 * Flow collector that forwards each emitted command to the view model's queue and flushes it, but
 * only while its token equals the view model's current token. A stale token makes emit return Unit
 * without doing anything.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class RequestFinisher implements FlowCollector {
    public final long token;
    public final AuthStateViewModel target;

    public RequestFinisher(long token, AuthStateViewModel target) {
        this.token = token;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Command command = (Command) value;
        AuthStateViewModel tracker = target;
        long currentToken = tracker.currentToken;
        long token = this.token;
        Unit unit = Unit.INSTANCE;
        if (token != currentToken) {
            return unit;
        }
        tracker.commandQueue.enqueue(command);
        tracker.flush();
        return unit;
    }
}
