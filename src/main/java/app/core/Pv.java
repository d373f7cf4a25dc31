/*
 * Forwards invalidation requests to g when g is also a YB0. A null or IGNORED answer becomes
 * SCHEDULED after the scope and instance pair is added to the list in h.f. a and b do nothing.
 */
package app.core;

import java.util.Collection;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class Pv implements YB0 {
    public final cw g;
    public final fg0 h;

    public Pv(final cw g, final fg0 h) {
        this.g = g;
        this.h = h;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(final Object o) {
    }

    @Override
    public final A00 c(final XB0 scope, final Object instance) {
        A00 result = null;
        // If g is not a YB0, every request takes the ignored path and is recorded.
        final YB0 owner = (this.g instanceof YB0) ? (YB0) this.g : null;
        if (owner != null) {
            final A00 invalidation = owner.c(scope, instance);
            if (invalidation != null) {
                result = invalidation;
            }
        }
        if (result == null) {
            result = A00.IGNORED;
        }
        // Ignored invalidations are recorded so they can be applied later.
        if (result == A00.IGNORED) {
            final fg0 pending = this.h;
            // CollectionsKt.plus builds a new list, and that list replaces h.f, so pairs keep
            // their arrival order and duplicates are kept.
            pending.f = CollectionsKt.plus((Collection) pending.f, new Pair(scope, instance));
            return A00.SCHEDULED;
        }
        return result;
    }
}
