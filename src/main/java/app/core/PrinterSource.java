package app.core;

/**
 * Where a saved printer profile comes from: added on this device or from the cloud account.
 */
public enum PrinterSource {
    LOCAL,
    CLOUD
}
