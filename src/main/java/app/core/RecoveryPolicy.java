package app.core;

/**
 * Whether a cloud request that failed recoverably (an expired authorization) is replayed once after
 * the session is refreshed (REFRESH_AND_REPLAY), or fails at once (FAIL_WITHOUT_REPLAY).
 */
public enum RecoveryPolicy {
    REFRESH_AND_REPLAY,
    FAIL_WITHOUT_REPLAY
}
