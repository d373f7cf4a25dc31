package app.core;

/**
 * An AI diagnosis finding's or status message's severity.
 */
public enum Severity {
    INFO,
    WARNING,
    ERROR,
    CRITICAL,
    UNKNOWN
}
