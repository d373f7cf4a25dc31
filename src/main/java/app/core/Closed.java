/*
 * Wraps a Throwable as a Failure2 value: two instances are equal when q00.n accepts their causes,
 * and hashCode returns 0 for a null cause, otherwise the cause's own hash.
 */
package app.core;

import app.core.q00;

public final class Closed extends Failure2 {
    public final Throwable cause;

    public Closed(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Closed) && q00.n(this.cause, ((Closed) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
