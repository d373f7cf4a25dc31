package app.core;

/** The cloud is reachable and signed in as expected; no status is shown. */
public final class CloudStateIdle implements CloudState {
    public static final CloudStateIdle INSTANCE = new CloudStateIdle();

    private CloudStateIdle() {
    }
}
