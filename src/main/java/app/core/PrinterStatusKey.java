package app.core;

/**
 * Navigation key of the printer status page; the entry registry keys its content by this class.
 */
public final class PrinterStatusKey {
}
