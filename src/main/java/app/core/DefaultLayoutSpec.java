package app.core;

public final class DefaultLayoutSpec {
    /**
     * Single shared sentinel that remembered slots are compared against by identity.
     */
    public static final SentinelValue DEFAULT = new SentinelValue(12, false);
}
