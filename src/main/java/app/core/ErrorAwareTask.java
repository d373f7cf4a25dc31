/*
 * Coroutine context element registered under the key given to its constructor and acting as that
 * context's error handler; handle receives each throwable together with the context it arose in.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorAwareTask extends AbstractCoroutineContextElement implements ErrorHandler {
    public ErrorAwareTask(CoroutineContext.Key markerInterface3) {
        super(markerInterface3);
    }

    // Exceptions are ignored.
    @Override // ErrorHandler
    public final void handle(Throwable th, CoroutineContext coroutineContext2) {
    }
}
