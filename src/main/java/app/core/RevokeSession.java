/*
 * Immutable message carrying one Session to revoke. Equality, hashing and toString all delegate to
 * that session, so two instances for equal sessions are interchangeable.
 */
package app.core;

public final class RevokeSession implements Marker5 {
    public final Session session;

    public RevokeSession(Session session) {
        ProfileInstallerUtils.checkNotNullParameter(session, "session");
        this.session = session;
    }

    @Override
    public final String toString() {
        return "RevokeSession(session=" + this.session + ")";
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevokeSession)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.session, ((RevokeSession) other).session);
    }
}
