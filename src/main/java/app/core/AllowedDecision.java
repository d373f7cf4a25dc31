package app.core;

/**
 * Decision of CommandValidator that a command may be sent.
 */
public final class AllowedDecision implements MarkerInterface {
    public static final AllowedDecision INSTANCE = new AllowedDecision();

    private AllowedDecision() {
    }

    public final String toString() {
        return "Allowed";
    }
}
