/*
 * Failed outcome of a command: requestId is required and checked non-null, while message may be
 * null. Equality and hashing use both fields, and toString prints Failed(requestId=...,
 * message=...).
 */
package app.core;

public final class FailedResult implements CommandOutcome {
    public final String requestId;
    public final String message;

    public FailedResult(String requestId, String message) {
        ProfileInstallerUtils.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        if (!ProfileInstallerUtils.safeEquals(this.requestId, failedResult.requestId)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.message, failedResult.message);
    }

    public final int hashCode() {
        // requestId's hash times 31 plus message's hash, with a null message counting as 0; for
        // example, hashes 1 and 1 give 32.
        return (this.message == null ? 0 : this.message.hashCode()) + this.requestId.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Failed(requestId=");
        sb.append(this.requestId);
        sb.append(", message=");
        // Utils.appendTwoStrings appends the message and the closing parenthesis.
        return Utils.appendTwoStrings(sb, this.message, ")");
    }
}
