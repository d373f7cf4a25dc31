/*
 * Value pairing a required device id with an optional AgentConfig profile, with equality, hashing
 * and toString over both fields.
 */
package app.core;

public final class AgentUpdatePollTarget {
    public final String deviceId;
    public final AgentConfig profile;

    public AgentUpdatePollTarget(String deviceId, AgentConfig profile) {
        // Only deviceId is checked; profile may be null, which equals, hashCode and toString all
        // allow for.
        Intrinsics.checkNotNull(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentUpdatePollTarget)) {
            return false;
        }
        AgentUpdatePollTarget target = (AgentUpdatePollTarget) other;
        if (!Intrinsics.areEqual(this.deviceId, target.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, target.profile)) {
            return false;
        }
        return true;
    }

    /**
     * deviceId hash × 31 plus the profile hash, or plus 0 when profile is null; for example, a
     * deviceId hash of 2 and no profile gives 62.
     */
    @Override
    public final int hashCode() {
        return (this.profile == null ? 0 : this.profile.hashCode()) + this.deviceId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AgentUpdatePollTarget(deviceId=");
        sb.append(this.deviceId);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(")");
        return sb.toString();
    }
}
