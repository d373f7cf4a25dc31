/*
 * Value holder of three strings named request id, retry token and user id. Equality covers all
 * three through null-safe comparison, and toString prints each by name in
 * PendingAccountDeletion(...) form.
 */
package app.core;

public final class PendingAccountDeletion {
    public final String requestId;
    public final String retryToken;
    public final String userId;

    public PendingAccountDeletion(String requestId, String retryToken, String userId) {
        this.requestId = requestId;
        this.retryToken = retryToken;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingAccountDeletion)) {
            return false;
        }
        PendingAccountDeletion other = (PendingAccountDeletion) obj;
        if (!Intrinsics.safeEquals(this.requestId, other.requestId)) {
            return false;
        }
        if (!Intrinsics.safeEquals(this.retryToken, other.retryToken)) {
            return false;
        }
        return Intrinsics.safeEquals(this.userId, other.userId);
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on requestId and userId directly, so it expects both non-null,
        // while equals and toString accept nulls. retryToken is folded in through
        // HashCodeUtils.combineHash with the running value.
        int hash = HashCodeUtils.combineHash(this.requestId.hashCode() * 31, this.retryToken, 31);
        return this.userId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringOutlineUtils.appendAndClose(new StringBuilder("PendingAccountDeletion(requestId=").append(this.requestId).append(", retryToken=").append(this.retryToken)
                .append(", userId="), this.userId, ")");
    }
}
