package app.core;

import java.util.Objects;

/**
 * Outcome of a printer command whose deadline passed before it could be sent.
 */
public final class ExpiredOutcome implements CommandOutcome {
    public final String requestId;

    public ExpiredOutcome(String requestId) {
        this.requestId = requestId;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ExpiredOutcome && Objects.equals(this.requestId, ((ExpiredOutcome) obj).requestId));
    }

    public final int hashCode() {
        return Objects.hashCode(this.requestId);
    }

    public final String toString() {
        return "Expired(requestId=" + this.requestId + ")";
    }
}
