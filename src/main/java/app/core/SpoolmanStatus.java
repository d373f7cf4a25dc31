/*
 * Immutable value holder for Spoolman status: a connection flag, a non-null list of pending
 * reports and an optional active spool id. equals, hashCode and toString all use these three
 * fields, so equal instances always hash alike.
 */
package app.core;

import java.util.List;

public final class SpoolmanStatus {
    public final boolean connected;
    public final List pendingReports;
    public final Integer activeSpoolId;

    public SpoolmanStatus(boolean connected, List pendingReports, Integer activeSpoolId) {
        // Rejects a null list; activeSpoolId may be null.
        ProfileInstallerUtils.checkNotNullParameter(pendingReports, "pendingReports");
        this.connected = connected;
        this.pendingReports = pendingReports;
        this.activeSpoolId = activeSpoolId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpoolmanStatus)) {
            return false;
        }
        SpoolmanStatus spoolmanStatus = (SpoolmanStatus) obj;
        return this.connected == spoolmanStatus.connected && ProfileInstallerUtils.safeEquals(this.pendingReports, spoolmanStatus.pendingReports) && ProfileInstallerUtils.safeEquals(this.activeSpoolId, spoolmanStatus.activeSpoolId);
    }

    @Override
    public final int hashCode() {
        // Example: connected true (hash 1231), an empty list (hash 1) and a null id give (1 + 1231
        // * 31) * 31 + 0 = 1183022.
        int hash = (this.pendingReports.hashCode() + (Boolean.hashCode(this.connected) * 31)) * 31;
        Integer activeSpoolId = this.activeSpoolId;
        return hash + (activeSpoolId == null ? 0 : activeSpoolId.hashCode());
    }

    @Override
    public final String toString() {
        return "SpoolmanStatus(connected=" + this.connected + ", pendingReports=" + this.pendingReports + ", activeSpoolId=" + this.activeSpoolId + ")";
    }
}
