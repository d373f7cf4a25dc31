package app.core;

/**
 * The printer accepted the fault recovery command.
 */
public final class RestoreAccepted implements Marker6 {
    public static final RestoreAccepted INSTANCE = new RestoreAccepted();

    private RestoreAccepted() {
    }

    public final String toString() {
        return "Accepted";
    }
}
