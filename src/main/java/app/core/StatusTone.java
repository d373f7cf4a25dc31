// The tone of a status dot or label (connection state, motion readiness), which the theme colours by.
package app.core;

public enum StatusTone {
    ACCENT,
    INFO,
    MUTED,
    NEUTRAL,
    SUCCESS,
    WARNING,
    OFFLINE
}
