package app.core;

/**
 * Tabs of the temperature overview dialog.
 */
public enum OverviewTab {
    SETTINGS,
    DETAILS
}
