package app.core;

public abstract class Errors {
    /**
     * Always throws IllegalStateException with the given message and never returns.
     */
    public static final void fail(String str) {
        throw new IllegalStateException(str);
    }

    /** Throws IllegalArgumentException with the given message (Kotlin's require failure); never returns. */
    public static final void illegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }
}
