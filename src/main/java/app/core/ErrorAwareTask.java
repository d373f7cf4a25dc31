package app.core;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

/**
 * The handler discards every throwable, so errors reaching it are neither logged nor rethrown.
 */
public final class ErrorAwareTask extends Element implements ErrorHandler {
    public ErrorAwareTask(MarkerInterface3 markerInterface3) {
        super(markerInterface3);
    }

    // Exceptions are ignored.
    @Override // ErrorHandler
    public final void handle(Throwable th, CoroutineContext coroutineContext2) {
    }
}
