/*
 * Value object for a failed outcome that carries a message; its equality, hash and text form
 * depend only on that message.
 */
package app.core;

public final class FailureResult {
    public final String message;

    public FailureResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        FailureResult failureResult = (FailureResult) obj;
        // Equal when the other object is a FailureResult whose message matches through areEqual.
        return ProfileInstallerUtils.areEqual(this.message, failureResult.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Utils.finishString(new StringBuilder("Failed(message="), this.message, ")");
    }
}
