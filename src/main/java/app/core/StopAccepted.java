package app.core;

/**
 * The printer accepted the emergency stop.
 */
public final class StopAccepted implements SendStatus {
    public static final StopAccepted INSTANCE = new StopAccepted();

    private StopAccepted() {
    }

    public final String toString() {
        return "Accepted";
    }
}
