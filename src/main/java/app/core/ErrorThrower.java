/*
 * Static helpers that each throw with the given message and never return: IllegalStateException
 * from two of them, and IllegalArgumentException or IndexOutOfBoundsException from the others.
 */
package app.core;

public abstract class ErrorThrower {
    public static final Void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
