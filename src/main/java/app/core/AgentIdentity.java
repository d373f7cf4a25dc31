/*
 * Immutable value object for a device's identity: IDs, a public key, two SPKI SHA-256 strings, the
 * agent version, a binding state and an update flag. equals and hashCode both cover all eight
 * fields, so two instances are equal only when every field matches.
 */
package app.core;

public final class AgentIdentity {
    public final String deviceId;
    public final String printerId;
    public final String publicKey;
    public final String spkiSha256;
    public final String tlsSpkiSha256;
    public final String agentVersion;
    public final BindingState binding;
    public final boolean publicUpdate;

    public AgentIdentity(String deviceId, String printerId, String publicKey, String spkiSha256, String tlsSpkiSha256, String agentVersion, BindingState binding, boolean publicUpdate) {
        this.deviceId = deviceId;
        this.printerId = printerId;
        this.publicKey = publicKey;
        this.spkiSha256 = spkiSha256;
        this.tlsSpkiSha256 = tlsSpkiSha256;
        this.agentVersion = agentVersion;
        this.binding = binding;
        this.publicUpdate = publicUpdate;
    }

    @Override
    public String toString() {
        return "AgentIdentity(deviceId=" + this.deviceId + ", printerId=" + this.printerId + ", publicKey=" + this.publicKey + ", spkiSha256=" + this.spkiSha256 + ", tlsSpkiSha256=" + this.tlsSpkiSha256 + ", agentVersion=" + this.agentVersion + ", binding=" + this.binding + ", publicUpdate=" + this.publicUpdate + ")";
    }

    @Override
    public int hashCode() {
        // The hash starts from deviceId.hashCode() * 31 and folds in the other five strings in
        // declaration order through HashUtils.hashString, then adds binding and publicUpdate.
        // deviceId and binding are dereferenced directly, so hashing needs both to be non-null,
        // while equals compares strings with Intrinsics.areEqual and does accept nulls.
        int stringsHash = HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(this.deviceId.hashCode() * 31, this.printerId, 31), this.publicKey, 31), this.spkiSha256, 31), this.tlsSpkiSha256, 31), this.agentVersion, 31);
        return Boolean.hashCode(this.publicUpdate) + (this.binding.hashCode() + stringsHash) * 31;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgentIdentity)) {
            return false;
        } else {
            AgentIdentity that = (AgentIdentity)other;
            if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.printerId, that.printerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.spkiSha256, that.spkiSha256)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tlsSpkiSha256, that.tlsSpkiSha256)) {
                return false;
            } else if (!Intrinsics.areEqual(this.agentVersion, that.agentVersion)) {
                return false;
            } else if (this.binding != that.binding) {
                return false;
            } else {
                return this.publicUpdate == that.publicUpdate;
            }
        }
    }
}
