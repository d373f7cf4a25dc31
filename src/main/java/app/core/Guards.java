package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// Checks used by the bit-set reader and the polling loop (the snapshot stream's shouldReplace joins with TransportSnapshot).
public final class Guards {
    private Guards() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /**
     * A snapshot replaces the published one when none is published, when it comes from another
     * printer session, or when it is not older within the same session (the connection manager's rule).
     */
    public static boolean shouldReplace(TransportSnapshot current, TransportSnapshot next) {
        return current == null || !current.sessionId.equals(next.sessionId) || next.sequence >= current.sequence;
    }
}
