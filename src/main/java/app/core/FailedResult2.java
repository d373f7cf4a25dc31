/*
 * Login-attempt state holding a failure message, compared and hashed by that message alone and
 * printed as Failed(message=...).
 */
package app.core;

public final class FailedResult2 implements LoginAttemptState {
    public final String message;

    public FailedResult2(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult2)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.message, ((FailedResult2) obj).message);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null message, since hashCode calls it directly; equals compares through
        // safeEquals.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Failed(message="), this.message, ")");
    }
}
