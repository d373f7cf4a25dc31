/*
 * Offline connection state for one profile, carrying the profile id that getTargetId returns and
 * an optional message; equals, hashCode and toString all use both fields.
 */
package app.core;

public final class OfflineState implements CoordinatedConnectionState {
    public final String profileId;
    public final String message;

    public OfflineState(String str, String str2) {
        // profileId is rejected when null; message is allowed to be null.
        ProfileInstallerUtils.checkNotNullParameter(str, "profileId");
        this.profileId = str;
        this.message = str2;
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        return this.profileId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineState)) {
            return false;
        }
        OfflineState offline = (OfflineState) obj;
        return ProfileInstallerUtils.safeEquals(this.profileId, offline.profileId) && ProfileInstallerUtils.safeEquals(this.message, offline.message);
    }

    public final int hashCode() {
        int hashCode = this.profileId.hashCode() * 31;
        String str = this.message;
        // A null message adds 0, so two states differing only by null versus absent text cannot
        // occur; the hash is the id hash times 31.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        // Prints with the prefix "Offline(" rather than the class name.
        return Utils.appendTwoStrings(new StringBuilder("Offline(profileId=").append(this.profileId).append(", message="), this.message, ")");
    }
}
