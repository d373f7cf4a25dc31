/*
 * A message-only CancellationException whose fillInStackTrace stores an empty stack, so creating
 * one skips capturing the call stack.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
    public CancelledException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
