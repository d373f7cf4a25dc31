package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

public final class EventChannelHolder {
    /**
     * When the buffer is full, the oldest events are dropped, so emitters are not held back.
     */
    public final SharedEventFlow events = MiscUtils.createSharedFlow(16, 1, BufferOverflow.DROP_OLDEST);

    public final Object emit(PrintMarker event, Continuation continuation) {
        Object outcome = this.events.emit(event, continuation);
        // The suspension marker is passed up unchanged so the caller suspends.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final void post(PrintMarker event) {
        // The tryEmit result is ignored.
        this.events.tryEmit(event);
    }
}
