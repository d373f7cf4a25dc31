/*
 * Immutable printer command naming a bed mesh profile to load, identified by a request id and the
 * profile id expected in the result. Its expiry is fixed at construction, and equals, hashCode and
 * toString cover all four fields.
 */
package app.core;

import app.core.q00;

public final class LocalBedMeshProfileLoad implements PrinterCommand {
    public final String requestId;
    public final String expectedProfileId;
    public final String profileName;
    public final long expiresAtMillis;

    public LocalBedMeshProfileLoad(String requestId, String expectedProfileId, String profileName) {
        // The deadline is taken from the clock as the first step. For example, a command built at
        // 1,000,000 ms expires at 1,005,000 ms.
        long expiresAt = System.currentTimeMillis() + 5000;
        q00.t(expectedProfileId, "expectedProfileId");
        q00.t(profileName, "profileName");
        this.requestId = requestId;
        this.expectedProfileId = expectedProfileId;
        this.profileName = profileName;
        this.expiresAtMillis = expiresAt;
    }

    @Override
    public final String getRequestId() {
        return requestId;
    }

    @Override
    public final long getExpiresAtMillis() {
        return expiresAtMillis;
    }

    @Override
    public final String getExpectedProfileId() {
        return expectedProfileId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalBedMeshProfileLoad)) {
            return false;
        }
        LocalBedMeshProfileLoad other = (LocalBedMeshProfileLoad) obj;
        if (!q00.n(this.requestId, other.requestId)) {
            return false;
        }
        if (!q00.n(this.expectedProfileId, other.expectedProfileId)) {
            return false;
        }
        if (!q00.n(this.profileName, other.profileName)) {
            return false;
        }
        // Because the creation-time deadline is compared too, two loads with the same ids and name
        // built in different milliseconds are not equal.
        return this.expiresAtMillis == other.expiresAtMillis;
    }

    @Override
    public final int hashCode() {
        // requestId is dereferenced directly. The two other strings are folded in with multiplier
        // 31, and the hash of the deadline is added last.
        int hash = HashUtils.hashString(HashUtils.hashString(this.requestId.hashCode() * 31, this.expectedProfileId, 31), this.profileName, 31);
        return Long.hashCode(this.expiresAtMillis) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LocalBedMeshProfileLoad(requestId=").append(this.requestId)
                .append(", expectedProfileId=").append(this.expectedProfileId).append(", profileName=").append(this.profileName)
                .append(", expiresAtMillis=");
        return OutlineUtils.appendLongAndClose(this.expiresAtMillis, ")", builder);
    }
}
