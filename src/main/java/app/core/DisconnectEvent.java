/*
 * A value event naming the profile whose printer connection dropped; getTargetId hands that id to
 * code that works with any CoordinatedConnectionState, and two events count as equal when their
 * profile ids match.
 */
package app.core;

import java.util.Objects;

/**
 * Coordinated connection state: The printer connection of a profile dropped.
 */
public final class DisconnectEvent implements CoordinatedConnectionState {
    public final String profileId;

    public DisconnectEvent(String profileId) {
        this.profileId = profileId;
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        return this.profileId;
    }

    /**
     * Objects.equals lets two events with null ids compare equal, and Objects.hashCode then gives
     * both 0, keeping hashCode consistent.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DisconnectEvent && Objects.equals(this.profileId, ((DisconnectEvent) obj).profileId));
    }

    public final int hashCode() {
        return Objects.hashCode(this.profileId);
    }

    public final String toString() {
        return "Disconnected(profileId=" + this.profileId + ")";
    }
}
