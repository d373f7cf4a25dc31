/*
 * Value type carrying a message, with equality and hash based on that message alone, and a text
 * form of NotSent(message=...).
 */
package app.core;

public final class NotSent2 implements Marker6 {

    public final String message;

    /**
     * The message is stored without a parameter check, unlike the sibling value types.
     */
    public NotSent2(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotSent2)) {
            return false;
        }
        if (!Checks.areEqual(this.message, ((NotSent2) obj).message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return StringUtils.finish(new StringBuilder("NotSent(message="), this.message, ")");
    }
}
