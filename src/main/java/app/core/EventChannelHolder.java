// The interaction source: the real MutableInteractionSource under the name the files use; events is its interactions flow, post its tryEmit.
package app.core;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class EventChannelHolder implements MutableInteractionSource {
    private final MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();

    /** The interactions flow (a shared flow that drops the oldest events when its buffer is full). */
    public final Flow<Interaction> events = source.getInteractions();

    @Override
    public Flow<Interaction> getInteractions() {
        return events;
    }

    @Override
    public Object emit(Interaction event, Continuation continuation) {
        return source.emit(event, continuation);
    }

    @Override
    public boolean tryEmit(Interaction event) {
        return source.tryEmit(event);
    }

    public final void post(Interaction event) {
        // The tryEmit result is ignored.
        source.tryEmit(event);
    }
}
