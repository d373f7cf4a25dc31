/*
 * Immutable value holding the details of one agent install release: a version, a command, an
 * expiry string and release identifiers. Equality covers all seven fields, and hashCode folds the
 * same seven fields together, so equal grants hash alike. toString lists every field by name for
 * logging.
 */
package app.core;

public final class AgentInstallGrant {
    public final String command;
    public final String componentReleaseId;
    public final String expiresAt;
    public final String releaseBatchId;
    public final String releaseChannel;
    public final String releaseTrack;
    public final SemVer version;

    public AgentInstallGrant(SemVer version, String command, String expiresAt, String releaseTrack, String releaseBatchId, String releaseChannel, String componentReleaseId) {
        // releaseTrack is the only argument passed to the null check; the other fields accept
        // whatever the caller gives.
        ProfileInstallerUtils.checkNotNullParameter(releaseTrack, "releaseTrack");
        this.version = version;
        this.command = command;
        this.expiresAt = expiresAt;
        this.releaseTrack = releaseTrack;
        this.releaseBatchId = releaseBatchId;
        this.releaseChannel = releaseChannel;
        this.componentReleaseId = componentReleaseId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentInstallGrant)) {
            return false;
        }
        AgentInstallGrant agentInstallGrant = (AgentInstallGrant) obj;
        // Fields are compared in declaration order through safeEquals, and the method returns
        // false at the first field that differs.
        if (!ProfileInstallerUtils.safeEquals(this.version, agentInstallGrant.version)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.command, agentInstallGrant.command)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.expiresAt, agentInstallGrant.expiresAt)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.releaseTrack, agentInstallGrant.releaseTrack)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.releaseBatchId, agentInstallGrant.releaseBatchId)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.releaseChannel, agentInstallGrant.releaseChannel)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.componentReleaseId, agentInstallGrant.componentReleaseId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from version's hash times 31, passes the running value through
        // HashUtils.hashString with each string field and 31 in order from command to
        // releaseChannel, then adds componentReleaseId's hash; hashing therefore needs version and
        // componentReleaseId to be non-null.
        return this.componentReleaseId.hashCode() + HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(this.version.hashCode() * 31, this.command, 31), this.expiresAt, 31), this.releaseTrack, 31), this.releaseBatchId, 31), this.releaseChannel, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AgentInstallGrant(version=");
        sb.append(this.version);
        sb.append(", command=");
        sb.append(this.command);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", releaseTrack=");
        sb.append(this.releaseTrack);
        sb.append(", releaseBatchId=");
        sb.append(this.releaseBatchId);
        sb.append(", releaseChannel=");
        sb.append(this.releaseChannel);
        sb.append(", componentReleaseId=");
        // Utils.finish appends the last field and the closing parenthesis, then builds the string.
        return Utils.finish(sb, this.componentReleaseId, ")");
    }
}
