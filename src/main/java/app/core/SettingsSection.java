// The sections of the settings screen.
package app.core;

public enum SettingsSection {
    PRINTER,
    AGENT,
    ACCOUNT,
    APPLICATION
}
