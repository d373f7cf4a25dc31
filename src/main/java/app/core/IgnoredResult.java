package app.core;

/**
 * Result of the printer state router for a message it does not act on.
 */
public final class IgnoredResult implements Marker2 {
    public static final IgnoredResult INSTANCE = new IgnoredResult();

    private IgnoredResult() {
    }

    public final String toString() {
        return "Ignored";
    }
}
