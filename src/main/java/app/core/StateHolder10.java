/*
 * Immutable pair of a MutatePriority and a CoroutineJob2 handler; it has no behavior.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

public final class StateHolder10 {
    public final MutatePriority route;
    public final CoroutineJob2 handler;

    public StateHolder10(MutatePriority route, CoroutineJob2 handler) {
        this.route = route;
        this.handler = handler;
    }
}
