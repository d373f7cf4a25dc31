package app.core;

/**
 * Tabs of the printer screen.
 */
public enum PrinterTab {
    Overview,
    Ai
}
