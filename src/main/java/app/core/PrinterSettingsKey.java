package app.core;

/**
 * Navigation key of the printer settings page; the entry registry keys its content by this class.
 */
public final class PrinterSettingsKey {
}
