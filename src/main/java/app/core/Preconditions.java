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

    /** Compose's throwIllegalArgumentException under the names the layout files call (the "invalid weight" requirement). */
    public static final void check(String str) {
        failArgument(str);
    }

    public static final void failRequirement(String str) {
        failArgument(str);
    }

    public static final void throwIllegalArgument(String str) {
        failArgument(str);
    }

    /** Compose's throwIllegalStateException under the names the files call (checkPrecondition's failure). */
    public static final void throwIllegalState(String str) {
        failState(str);
    }

    public static final void warn(String str) {
        failState(str);
    }
}
