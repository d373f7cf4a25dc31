/*
 * Static helpers that each throw unconditionally; throwIllegalState is typed to return Void, so
 * its call can stand where a value is expected.
 */
package app.core;

public abstract class ThrowHelpers {
    public static final Void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
