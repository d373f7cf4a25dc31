package app.core;

/**
 * Severity of a device alert, most severe first.
 */
public enum AlertSeverity {
    CRITICAL,
    WARNING,
    INFO
}
