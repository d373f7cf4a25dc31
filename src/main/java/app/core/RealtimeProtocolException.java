/*
 * Checked exception for realtime protocol failures, with or without a cause.
 */
package app.core;

public final class RealtimeProtocolException extends Exception {
    public RealtimeProtocolException() {
    }

    public RealtimeProtocolException(Throwable cause) {
        super(cause);
    }
}
