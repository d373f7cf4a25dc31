/*
 * Immutable holder of a cloud login: access and refresh tokens with their expiry times, the
 * account, and an optional pending refresh token. copy returns a new instance that always keeps
 * both tokens and both expiry times and replaces only the account and the pending token. equals,
 * hashCode and toString each cover all six fields.
 */
package app.core;

import app.core.q00;

public final class CloudSession {
    public final String accessToken;
    public final long accessExpiresAt;
    public final String refreshToken;
    public final long refreshExpiresAt;
    public final CloudAccount account;
    public final String pendingRefreshToken;

    public CloudSession(String accessToken, long accessExpiresAt, String refreshToken, long refreshExpiresAt, CloudAccount account, String pendingRefreshToken) {
        this.accessToken = accessToken;
        this.accessExpiresAt = accessExpiresAt;
        this.refreshToken = refreshToken;
        this.refreshExpiresAt = refreshExpiresAt;
        this.account = account;
        this.pendingRefreshToken = pendingRefreshToken;
    }

    // Mask bit 0x10 keeps the current account, bit 0x20 keeps the current pending refresh token.
    public static CloudSession copy(CloudSession session, CloudAccount account, String pendingRefreshToken, int mask) {
        // Example: copy(s, null, "x", 0x10) keeps s.account and sets the pending token to "x".
        // Mask 0x30 yields an object equal to s. Mask 0 takes both arguments, so passing a null
        // pending token clears it.
        String accessToken = session.accessToken;
        long accessExpiresAt = session.accessExpiresAt;
        String refreshToken = session.refreshToken;
        long refreshExpiresAt = session.refreshExpiresAt;
        CloudAccount newAccount = (mask & 0x10) != 0 ? session.account : account;
        String newPendingRefreshToken = (mask & 0x20) != 0 ? session.pendingRefreshToken : pendingRefreshToken;
        return new CloudSession(accessToken, accessExpiresAt, refreshToken, refreshExpiresAt, newAccount, newPendingRefreshToken);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudSession)) {
            return false;
        }
        CloudSession other = (CloudSession) obj;
        // Fields are checked in declaration order: the longs with != and the rest through q00.n.
        // The first mismatch returns false.
        if (!q00.n(this.accessToken, other.accessToken)) {
            return false;
        }
        if (this.accessExpiresAt != other.accessExpiresAt) {
            return false;
        }
        if (!q00.n(this.refreshToken, other.refreshToken)) {
            return false;
        }
        if (this.refreshExpiresAt != other.refreshExpiresAt) {
            return false;
        }
        if (!q00.n(this.account, other.account)) {
            return false;
        }
        if (!q00.n(this.pendingRefreshToken, other.pendingRefreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order with multiplier 31. accessToken and account
        // are dereferenced directly, while a null pendingRefreshToken adds 0 to the result.
        int hash = OutlineUtils.hashLong(HashCodeUtils.combineHash(OutlineUtils.hashLong(this.accessToken.hashCode() * 31, 31, this.accessExpiresAt), this.refreshToken, 31), 31, this.refreshExpiresAt);
        int result = (this.account.hashCode() + hash) * 31;
        String pending = this.pendingRefreshToken;
        return result + (pending == null ? 0 : pending.hashCode());
    }

    @Override
    public final String toString() {
        // The output has the form CloudSession(accessToken=..., accessExpiresAt=..., ...,
        // pendingRefreshToken=...), with a null pending token printed as null.
        return StringOutlineUtils.appendAndClose(new StringBuilder("CloudSession(accessToken=").append(this.accessToken).append(", accessExpiresAt=").append(this.accessExpiresAt)
                .append(", refreshToken=").append(this.refreshToken).append(", refreshExpiresAt=").append(this.refreshExpiresAt).append(", account=")
                .append(this.account).append(", pendingRefreshToken="), this.pendingRefreshToken, ")");
    }
}
