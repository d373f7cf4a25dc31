/*
 * Immutable pairing of a TimestampHolder token with a ConnectionHolder source, compared and hashed
 * field by field, where withSource builds a new instance that keeps the old token and swaps in the
 * given source.
 */
package app.core;

public final class ActiveSession {
    public final TimestampHolder token;
    public final ConnectionHolder source;

    public ActiveSession(TimestampHolder token, ConnectionHolder source) {
        this.token = token;
        this.source = source;
    }

    public static ActiveSession withSource(ActiveSession activeSession, ConnectionHolder source) {
        TimestampHolder token = activeSession.token;
        return new ActiveSession(token, source);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveSession)) {
            return false;
        }
        ActiveSession activeSession = (ActiveSession) obj;
        if (!q00.n(this.token, activeSession.token)) {
            return false;
        }
        if (!q00.n(this.source, activeSession.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The token's hashCode is called directly, so a null token throws here; a null source adds
        // 0, giving just token.hashCode() * 31.
        int hashCode = this.token.hashCode() * 31;
        ConnectionHolder connectionHolder = this.source;
        return hashCode + (connectionHolder == null ? 0 : connectionHolder.hashCode());
    }

    @Override
    public final String toString() {
        return "Active(token=" + this.token + ", source=" + this.source + ")";
    }
}
