/*
 * Immutable value describing one agent update attempt: a request id, a target SemVer, a polling
 * AgentConfig and an optional public endpoint. It provides field-by-field equality, a matching
 * hash and a readable string form.
 */
package app.core;

public final class AgentUpdateAttempt {

    public final String requestId;

    public final SemVer targetVersion;

    public final AgentConfig pollingProfile;

    public final AgentEndpoint publicEndpoint;

    public AgentUpdateAttempt(String str, SemVer semVer, AgentConfig agentConfig, AgentEndpoint agentEndpoint) {
        // Only targetVersion is null-checked; the other three arguments are stored as given, and
        // equals tolerates null in any of them.
        ProfileInstallerUtils.checkNotNullParameter(semVer, "targetVersion");
        this.requestId = str;
        this.targetVersion = semVer;
        this.pollingProfile = agentConfig;
        this.publicEndpoint = agentEndpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentUpdateAttempt)) {
            return false;
        }
        AgentUpdateAttempt agentUpdateAttempt = (AgentUpdateAttempt) obj;
        String str = agentUpdateAttempt.requestId;
        String str2 = this.requestId;
        // Fields are compared in declaration order and the first mismatch returns false;
        // safeEquals treats two nulls as equal.
        if (!ProfileInstallerUtils.safeEquals(str2, str)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.targetVersion, agentUpdateAttempt.targetVersion)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.pollingProfile, agentUpdateAttempt.pollingProfile)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.publicEndpoint, agentUpdateAttempt.publicEndpoint);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold: with every field hash equal to 1, this gives
        // ((1*31+1)*31+1)*31 = 30783. The next line adds 0 when publicEndpoint is null, so the
        // result is 30783.
        int hashCode = (this.pollingProfile.hashCode() + ((this.targetVersion.hashCode() + (this.requestId.hashCode() * 31)) * 31)) * 31;
        AgentEndpoint agentEndpoint = this.publicEndpoint;
        return hashCode + (agentEndpoint == null ? 0 : agentEndpoint.hashCode());
    }

    @Override
    public final String toString() {
        return "AgentUpdateAttempt(requestId=" + this.requestId + ", targetVersion=" + this.targetVersion + ", pollingProfile=" + this.pollingProfile + ", publicEndpoint=" + this.publicEndpoint + ")";
    }
}
