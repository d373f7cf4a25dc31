/*
 * An immutable key that compares equal only when all six fields match. equals, hashCode and
 * toString cover the same fields in the same order.
 */
package app.core;

public final class AnnouncementsRefreshKey {

    public final boolean announcementsVisible;

    public final String activePrinterId;

    /**
     * May be null. hashCode maps null to 0, and equals compares it by reference.
     */
    public final ConnectionRoute connectionRoute;

    public final boolean enabled;

    public final long revision;

    public final boolean supported;

    public AnnouncementsRefreshKey(boolean enabled, boolean announcementsVisible, String activePrinterId, ConnectionRoute connectionRoute, boolean supported, long revision) {
        // activePrinterId must be non-null.
        ProfileInstallerUtils.checkNotNullParameter(activePrinterId, "activePrinterId");
        this.enabled = enabled;
        this.announcementsVisible = announcementsVisible;
        this.activePrinterId = activePrinterId;
        this.connectionRoute = connectionRoute;
        this.supported = supported;
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementsRefreshKey)) {
            return false;
        }
        AnnouncementsRefreshKey announcementsRefreshKey = (AnnouncementsRefreshKey) obj;
        // The revision field lets two keys with identical flags, printer and route still differ.
        return this.enabled == announcementsRefreshKey.enabled && this.announcementsVisible == announcementsRefreshKey.announcementsVisible && ProfileInstallerUtils.safeEquals(this.activePrinterId, announcementsRefreshKey.activePrinterId) && this.connectionRoute == announcementsRefreshKey.connectionRoute && this.supported == announcementsRefreshKey.supported && this.revision == announcementsRefreshKey.revision;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31 in declaration order, except revision,
        // whose long hash is added last.
        int hashString = HashUtils.hashString(HashUtils.hashBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.announcementsVisible), this.activePrinterId, 31);
        ConnectionRoute connectionRoute = this.connectionRoute;
        return Long.hashCode(this.revision) + HashUtils.hashBoolean((hashString + (connectionRoute == null ? 0 : connectionRoute.hashCode())) * 31, 31, this.supported);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnnouncementsRefreshKey(enabled=");
        sb.append(this.enabled);
        sb.append(", announcementsVisible=");
        sb.append(this.announcementsVisible);
        sb.append(", activePrinterId=");
        sb.append(this.activePrinterId);
        sb.append(", connectionRoute=");
        sb.append(this.connectionRoute);
        sb.append(", supported=");
        sb.append(this.supported);
        sb.append(", revision=");
        // The revision is appended followed by the closing parenthesis.
        return Checks.appendValue(this.revision, ")", sb);
    }
}
