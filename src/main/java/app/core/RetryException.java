package app.core;

import kotlin.NoWhenBranchMatchedException;

// Kotlin's NoWhenBranchMatchedException under the name the files use (thrown when a when has no matching branch);
// the int constructor is the files' no-argument form, the message and cause forms are the real ones.
public class RetryException extends NoWhenBranchMatchedException {
    public RetryException() {
        super();
    }

    public RetryException(int unused) {
        super();
    }

    public RetryException(String message) {
        super(message);
    }

    public RetryException(Throwable cause) {
        super(cause);
    }
}
