/*
 * Immutable record of a tag and a message with a long timestamp; it defines no equality, so
 * instances compare by identity.
 */
package app.core;

public final class TimestampedMessage {
    public final long timestamp;
    public final String tag;
    public final String message;

    public TimestampedMessage(long timestamp, String tag, String message) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.message = message;
    }
}
