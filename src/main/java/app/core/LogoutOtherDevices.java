package app.core;

/**
 * Account screen action: sign out every other device of the account.
 */
public final class LogoutOtherDevices implements Marker5 {
    public static final LogoutOtherDevices INSTANCE = new LogoutOtherDevices();

    private LogoutOtherDevices() {
    }
}
