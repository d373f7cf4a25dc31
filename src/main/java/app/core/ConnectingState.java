/*
 * Marks a connection attempt in progress: it pairs the target profile id with the route being
 * tried, reports that id through getTargetId, and compares by both fields.
 */
package app.core;

import java.util.Objects;

/**
 * Coordinated connection state: a connection to a profile is being opened over the given route.
 */
public final class ConnectingState implements CoordinatedConnectionState {
    public final String profileId;
    public final ConnectionRoute type;

    public ConnectingState(String profileId, ConnectionRoute type) {
        this.profileId = profileId;
        this.type = type;
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        return this.profileId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectingState)) {
            return false;
        }
        ConnectingState other = (ConnectingState) obj;
        return Objects.equals(this.profileId, other.profileId) && this.type == other.type;
    }

    public final int hashCode() {
        // Null fields hash as 0, so a state with neither field set hashes to 0; otherwise the
        // profile hash is weighted by 31 before the route hash is added.
        return Objects.hashCode(this.profileId) * 31 + Objects.hashCode(this.type);
    }

    public final String toString() {
        return "Connecting(profileId=" + this.profileId + ", type=" + this.type + ")";
    }
}
