/*
 * Value type holding an endpoint, an optional pin and token, and an expiry, compared and hashed
 * over all four fields.
 */
package app.core;

public final class SessionInfo {
    public final String endpoint;
    public final String pin;
    public final String token;
    public final long expires;

    /**
     * Only endpoint is null-checked. pin and token may be null, and equals compares them with the
     * null-tolerant Intrinsics.areEqual.
     */
    public SessionInfo(long expires, String endpoint, String pin, String token) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.endpoint = endpoint;
        this.pin = pin;
        this.token = token;
        this.expires = expires;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) obj;
        if (!Intrinsics.areEqual(this.endpoint, sessionInfo.endpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, sessionInfo.pin)) {
            return false;
        }
        if (Intrinsics.areEqual(this.token, sessionInfo.token)) {
            return this.expires == sessionInfo.expires;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashString folds pin and then token onto the endpoint hash with multiplier 31, and the
        // expiry's hash is added last.
        return Long.hashCode(this.expires) + HashUtils.hashString(HashUtils.hashString(this.endpoint.hashCode() * 31, this.pin, 31), this.token, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Session(endpoint=");
        sb.append(this.endpoint);
        sb.append(", pin=");
        sb.append(this.pin);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", expires=");
        return Checks.appendLongAndEnd(this.expires, ")", sb);
    }
}
