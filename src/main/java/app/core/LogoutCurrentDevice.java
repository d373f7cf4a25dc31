package app.core;

/**
 * Account screen action: sign out the signed-in device only.
 */
public final class LogoutCurrentDevice implements Marker5 {
    public static final LogoutCurrentDevice INSTANCE = new LogoutCurrentDevice();

    private LogoutCurrentDevice() {
    }
}
