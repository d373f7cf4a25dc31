/*
 * Value object keyed by generation, user id and session epoch. Two scopes are equal only when all
 * three match, with userId compared null-safely.
 */
package app.core;

public final class CloudPrinterRefreshScope {
    public final long generation;
    public final long sessionEpoch;
    public final String userId;

    /**
     * The constructor takes sessionEpoch before userId, while toString prints userId first, so
     * callers must follow this parameter order.
     */
    public CloudPrinterRefreshScope(long generation, long sessionEpoch, String userId) {
        this.generation = generation;
        this.userId = userId;
        this.sessionEpoch = sessionEpoch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudPrinterRefreshScope)) {
            return false;
        }
        CloudPrinterRefreshScope cloudPrinterRefreshScope = (CloudPrinterRefreshScope) obj;
        if (this.generation != cloudPrinterRefreshScope.generation) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.userId, cloudPrinterRefreshScope.userId) && this.sessionEpoch == cloudPrinterRefreshScope.sessionEpoch;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, the hash covers all three fields: generation's hash times 31 is
        // combined with userId through HashUtils.hashString, and then sessionEpoch's hash is
        // added.
        return Long.hashCode(this.sessionEpoch) + HashUtils.hashString(Long.hashCode(this.generation) * 31, this.userId, 31);
    }

    @Override
    public final String toString() {
        return "CloudPrinterRefreshScope(generation=" + this.generation + ", userId=" + this.userId + ", sessionEpoch=" + this.sessionEpoch + ")";
    }
}
