/*
 * Checked exception carrying an ErrorCode alongside either a wrapped cause or a plain message.
 */
package app.core;

public final class TaggedException extends Exception {
    public final ErrorCode errorCode;

    public TaggedException(Exception exception, ErrorCode errorCode) {
        super(exception);
        this.errorCode = errorCode;
    }

    public TaggedException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
