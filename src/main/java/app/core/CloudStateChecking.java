package app.core;

/** The cloud's access and session are being checked. */
public final class CloudStateChecking implements CloudState {
    public static final CloudStateChecking INSTANCE = new CloudStateChecking();

    private CloudStateChecking() {
    }
}
