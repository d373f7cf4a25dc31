/*
 * Immutable record of one release: a SemVer version, tag, track, batch id, channel, component
 * release id and a public-distribution flag. The constructor rejects a null tag or releaseTrack
 * and stores the other references as given. equals, hashCode and toString each walk the same seven
 * fields in declaration order, so two instances are equal only when every field matches, and equal
 * instances fold the same values into the same hash.
 */
package app.core;

public final class AgentRelease {
    public final SemVer version;
    public final String tag;
    public final String releaseTrack;
    public final String releaseBatchId;
    public final String releaseChannel;
    public final String componentReleaseId;
    public final boolean publicDistribution;

    public AgentRelease(
            SemVer version,
            String tag,
            String releaseTrack,
            String releaseBatchId,
            String releaseChannel,
            String componentReleaseId,
            boolean publicDistribution
    ) {
        // Both checks run before any field is assigned, so a failed check leaves no half-built
        // object; releaseBatchId, releaseChannel and componentReleaseId are not checked here.
        ProfileInstallerUtils.checkNotNullParameter(tag, "tag");
        ProfileInstallerUtils.checkNotNullParameter(releaseTrack, "releaseTrack");
        this.version = version;
        this.tag = tag;
        this.releaseTrack = releaseTrack;
        this.releaseBatchId = releaseBatchId;
        this.releaseChannel = releaseChannel;
        this.componentReleaseId = componentReleaseId;
        this.publicDistribution = publicDistribution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentRelease)) {
            return false;
        }
        AgentRelease other = (AgentRelease) obj;
        // Reference fields use ProfileInstallerUtils.safeEquals and the boolean uses !=; checking
        // stops at the first mismatch.
        if (!ProfileInstallerUtils.safeEquals(this.version, other.version)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.tag, other.tag)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.releaseTrack, other.releaseTrack)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.releaseBatchId, other.releaseBatchId)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.releaseChannel, other.releaseChannel)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.componentReleaseId, other.componentReleaseId)) {
            return false;
        }
        if (this.publicDistribution != other.publicDistribution) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from version.hashCode() * 31 and passes the running value through
        // HashUtils.hashString once per string field, with multiplier 31 each time, in the order
        // tag, releaseTrack, releaseBatchId, releaseChannel, componentReleaseId; Boolean.hashCode
        // then adds 1231 for a public release or 1237 otherwise.
        int stringHashA = HashUtils.hashString(
                HashUtils.hashString(
                        HashUtils.hashString(
                                HashUtils.hashString(
                                        HashUtils.hashString(
                                                this.version.hashCode() * 31,
                                                this.tag,
                                                31
                                        ),
                                        this.releaseTrack,
                                        31
                                ),
                                this.releaseBatchId,
                                31
                        ),
                        this.releaseChannel,
                        31
                ),
                this.componentReleaseId,
                31
        ) + Boolean.hashCode(this.publicDistribution);
        return stringHashA;
    }

    @Override
    public final String toString() {
        // Output reads AgentStableRelease(version=..., ..., publicDistribution=...) with fields in
        // declaration order; Checks.appendBoolean adds the last value and the closing text and
        // returns the String.
        StringBuilder sb2 = new StringBuilder("AgentStableRelease(version=");
        sb2.append(this.version);
        sb2.append(", tag=");
        sb2.append(this.tag);
        sb2.append(", releaseTrack=");
        sb2.append(this.releaseTrack);
        sb2.append(", releaseBatchId=");
        sb2.append(this.releaseBatchId);
        sb2.append(", releaseChannel=");
        sb2.append(this.releaseChannel);
        sb2.append(", componentReleaseId=");
        sb2.append(this.componentReleaseId);
        sb2.append(", publicDistribution=");
        return Checks.appendBoolean(sb2, this.publicDistribution, ")");
    }
}
