/*
 * Marks that one profile's local connection waits for the local-network permission, keyed and
 * compared by profile id alone.
 */
package app.core;

import java.util.Objects;

/**
 * Coordinated connection state: The local connection of a profile needs the local-network permission.
 */
public final class PermissionRequiredEvent implements CoordinatedConnectionState {
    public final String profileId;

    public PermissionRequiredEvent(String profileId) {
        this.profileId = profileId;
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        return this.profileId;
    }

    /**
     * Equal only to another PermissionRequiredEvent with the same id; two null ids are equal.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PermissionRequiredEvent && Objects.equals(this.profileId, ((PermissionRequiredEvent) obj).profileId));
    }

    public final int hashCode() {
        return Objects.hashCode(this.profileId);
    }

    /**
     * Prints as PermissionRequired(profileId=...), without the Event suffix.
     */
    public final String toString() {
        return "PermissionRequired(profileId=" + this.profileId + ")";
    }
}
