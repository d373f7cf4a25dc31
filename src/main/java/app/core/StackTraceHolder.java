// Holds the preset (empty) stack trace that StaticStackCancellationException's default variant installs.
package app.core;

public final class StackTraceHolder {
    private StackTraceHolder() {
    }

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
