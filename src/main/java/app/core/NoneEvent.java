package app.core;

/**
 * The idle coordinated connection state: nothing to apply and no target profile.
 */
public final class NoneEvent implements CoordinatedConnectionState {
    public static final NoneEvent INSTANCE = new NoneEvent();

    private NoneEvent() {
    }

    @Override // app.core.CoordinatedConnectionState
    public final String getTargetId() {
        return null;
    }

    public final String toString() {
        return "Idle";
    }
}
