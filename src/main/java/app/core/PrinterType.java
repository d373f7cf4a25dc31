package app.core;

/**
 * Where a webcam entry comes from: added in this app, or read from the printer's Moonraker
 * (read-only).
 */
public enum PrinterType {
    APP,
    MOONRAKER
}
