package app.core;

import java.util.Objects;

/**
 * Coordinated connection state: The connection of a profile is being retried after a failure.
 */
public final class RetryingState implements CoordinatedConnectionState {
    public final String profileId;

    public RetryingState(String profileId) {
        this.profileId = profileId;
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        return this.profileId;
    }

    /**
     * Two instances are equal when their profile ids are equal, with null equal only to null.
     * hashCode uses the same id, so equal states hash alike.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RetryingState && Objects.equals(this.profileId, ((RetryingState) obj).profileId));
    }

    public final int hashCode() {
        return Objects.hashCode(this.profileId);
    }

    public final String toString() {
        return "Retrying(profileId=" + this.profileId + ")";
    }
}
