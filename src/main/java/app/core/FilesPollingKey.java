/*
 * Immutable value holding six conditions: enabled, files visibility, the active printer id,
 * realtime health, whether hybrid is configured, and the connection route. equals, hashCode and
 * toString are all built from the same six fields, so two keys with equal fields compare equal.
 */
package app.core;

public final class FilesPollingKey {
    public final boolean enabled;
    public final boolean filesVisible;
    public final String activePrinterId;
    public final RealtimeHealth realtimeHealth;
    public final boolean hybridConfigured;
    public final ConnectionRoute connectionRoute;

    public FilesPollingKey(boolean enabled, boolean filesVisible, String activePrinterId, RealtimeHealth realtimeHealth, boolean hybridConfigured, ConnectionRoute connectionRoute) {
        // activePrinterId and realtimeHealth must be non-null, while connectionRoute may be null.
        Intrinsics.checkNotNullParameter(activePrinterId, "activePrinterId");
        Intrinsics.checkNotNullParameter(realtimeHealth, "realtimeHealth");
        this.enabled = enabled;
        this.filesVisible = filesVisible;
        this.activePrinterId = activePrinterId;
        this.realtimeHealth = realtimeHealth;
        this.hybridConfigured = hybridConfigured;
        this.connectionRoute = connectionRoute;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilesPollingKey)) {
            return false;
        }
        final FilesPollingKey filesPollingKey = (FilesPollingKey)o;
        // realtimeHealth and connectionRoute are compared by reference; activePrinterId is
        // compared with areEqual, so equal strings held in different objects still match.
        return this.enabled == filesPollingKey.enabled && this.filesVisible == filesPollingKey.filesVisible && Intrinsics.areEqual(this.activePrinterId, filesPollingKey.activePrinterId) && this.realtimeHealth == filesPollingKey.realtimeHealth && this.hybridConfigured == filesPollingKey.hybridConfigured && this.connectionRoute == filesPollingKey.connectionRoute;
    }

    @Override
    public final int hashCode() {
        // Folds enabled, filesVisible and activePrinterId through HashUtils with 31 as the
        // multiplier, then adds realtimeHealth's hash before hybridConfigured is folded in.
        int hash = HashUtils.hashString(HashUtils.hashBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.filesVisible), this.activePrinterId, 31);
        int result = HashUtils.hashBoolean((this.realtimeHealth.hashCode() + hash) * 31, 31, this.hybridConfigured);
        final ConnectionRoute connectionRoute = this.connectionRoute;
        // A null connectionRoute contributes 0, matching the null-tolerant comparison in equals.
        return result + (connectionRoute == null ? 0 : connectionRoute.hashCode());
    }

    @Override
    public final String toString() {
        return "FilesPollingKey(enabled=" + this.enabled + ", filesVisible=" + this.filesVisible + ", activePrinterId=" + this.activePrinterId + ", realtimeHealth=" + this.realtimeHealth + ", hybridConfigured=" + this.hybridConfigured + ", connectionRoute=" + this.connectionRoute + ")";
    }
}
