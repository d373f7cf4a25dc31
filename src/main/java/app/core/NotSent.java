/*
 * SendStatus variant holding a single message string; equality and hashing depend only on that
 * message.
 */
package app.core;

public final class NotSent implements SendStatus {
    public final String message;

    public NotSent(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotSent)) {
            return false;
        }
        // Compares the messages with Intrinsics.safeEquals, so two null messages count as equal.
        if (!Intrinsics.safeEquals(this.message, ((NotSent) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Utils.appendTwoStrings(new StringBuilder("NotSent(message="), this.message, ")");
    }
}
