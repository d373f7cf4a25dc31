package app.core;

/**
 * Why a camera stream or web view failed to load.
 */
public enum FailureType {
    AUTHORIZATION,
    CROSS_ORIGIN,
    HTTP,
    NETWORK,
    NOT_FOUND,
    OFFLINE_MODE,
    TLS,
    UNKNOWN,
    UNSUPPORTED_STREAM,
    UNSUPPORTED_URL
}
