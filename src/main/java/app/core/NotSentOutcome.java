/*
 * Holds a refused command's request id and reason as a value type: equals compares both strings
 * with Objects.equals, so null fields match each other, and toString labels the outcome Rejected.
 */
package app.core;

import java.util.Objects;

/**
 * Outcome of a printer command that was refused before sending, with the reason.
 */
public final class NotSentOutcome implements CommandOutcome {
    public final String requestId;
    public final String message;

    public NotSentOutcome(String requestId, String message) {
        this.requestId = requestId;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotSentOutcome)) {
            return false;
        }
        NotSentOutcome other = (NotSentOutcome) obj;
        return Objects.equals(this.requestId, other.requestId) && Objects.equals(this.message, other.message);
    }

    public final int hashCode() {
        // Objects.hashCode gives 0 for null, so both fields null hash to 0, and a null message
        // leaves 31 times the id's hash.
        return Objects.hashCode(this.requestId) * 31 + Objects.hashCode(this.message);
    }

    public final String toString() {
        return "Rejected(requestId=" + this.requestId + ", message=" + this.message + ")";
    }
}
