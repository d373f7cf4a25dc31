package app.core;

/**
 * Account screen action: sign out every device of the account, this one included.
 */
public final class LogoutAllDevices implements Marker5 {
    public static final LogoutAllDevices INSTANCE = new LogoutAllDevices();

    private LogoutAllDevices() {
    }
}
