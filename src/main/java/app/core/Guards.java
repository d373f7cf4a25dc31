package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// Checks used by the bit-set reader, the snapshot stream and the polling loop.
public final class Guards {
    private Guards() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** A snapshot replaces the stored one when none is stored, it belongs to another session, or it is newer. */
    public static boolean shouldReplace(TransportSnapshot current, TransportSnapshot incoming) {
        if (current == null) {
            return true;
        }
        if (!current.sessionId.equals(incoming.sessionId)) {
            return true;
        }
        return incoming.sequence > current.sequence;
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
