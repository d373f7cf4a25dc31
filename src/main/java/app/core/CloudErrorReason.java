package app.core;

/**
 * Why the cloud cannot be used, in the order the status text expects: the app's access is offline,
 * the account check failed, the cloud could not be reached, the session expired, or no cloud is
 * configured.
 */
public enum CloudErrorReason {
    ACCESS_OFFLINE,
    ACCOUNT_CHECK_FAILED,
    CONNECTION_FAILED,
    SESSION_EXPIRED,
    NOT_CONFIGURED
}
