/*
 * Carries an optional CancellationException. Two shared instances are built when the class loads,
 * and in coroutine debug mode both stay null instead. The constructor keeps only the exception.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.DebugKt;

public final class CancelState {

    public static CancelState plain;

    public static CancelState flagged;
    public final CancellationException cause;

    static {
        // Under coroutine debug mode the shared plain and flagged instances are never built.
        if (DebugKt.getDEBUG()) {
            plain = null;
            flagged = null;
        } else {
            plain = new CancelState(false, null);
            flagged = new CancelState(true, null);
        }
    }

    public CancelState(boolean flag, CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
