package app.core;

// Exception type used for argument validation failures with optional wrapped cause.
public class ArgumentCheckException extends IllegalArgumentException {

    public ArgumentCheckException(String message) {
        super(message);
        ProfileInstallerUtils.checkNotNullParameter(message, "msg");
    }

    /**
     * The flags argument is ignored, and this overload does not null-check the message.
     */
    public ArgumentCheckException(String message, int flags) {
        super(message);
    }

    public ArgumentCheckException(String message, Throwable cause) {
        super(message, cause);
    }
}
