package app.core;

/**
 * A Moonraker (or camera) HTTP request answered with a non-2xx status; the status code stays
 * separate from the message so callers can check it.
 */
public final class MoonrakerHttpException extends IllegalStateException {
    public final int statusCode;

    public MoonrakerHttpException(int statusCode, String message) {
        super("Moonraker HTTP " + statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
