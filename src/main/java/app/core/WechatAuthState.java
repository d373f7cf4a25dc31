package app.core;

/**
 * The one WeChat login that may wait for an auth response, across all LoginManagers: its callback
 * and the state string sent with the request. Both are null when nothing waits.
 */
public final class WechatAuthState {
    public static PendingCallback pending;
    public static String state;

    private WechatAuthState() {
    }
}
