package app.core;

/**
 * Which cloud session a piece of work belongs to: the session generation (bumped on every sign-in
 * and reset), the user and the server session. Equality covers all three.
 */
public final class SessionSnapshot {
    public final long generation;
    public final String userId;
    public final String sessionId;

    public SessionSnapshot(long generation, String userId, String sessionId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.generation = generation;
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionSnapshot)) {
            return false;
        }
        SessionSnapshot other = (SessionSnapshot) obj;
        return this.generation == other.generation && this.userId.equals(other.userId) && this.sessionId.equals(other.sessionId);
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.generation) * 31 + this.userId.hashCode()) * 31 + this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionSnapshot(generation=" + this.generation + ", userId=" + this.userId + ", sessionId=" + this.sessionId + ")";
    }
}
