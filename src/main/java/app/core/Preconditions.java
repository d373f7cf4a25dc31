package app.core;

/**
 * Both helpers always throw; they never return normally.
 */
public abstract class Preconditions {
    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }

    /** The failed-requirement form: an IllegalArgumentException with the message, as failArgument. */
    public static final void fail(String str) {
        failArgument(str);
    }
}
