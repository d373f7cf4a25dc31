package app.core;

/**
 * Navigation key of the printer detail page; the entry registry keys its content by this class.
 */
public final class PrinterDetailKey {
}
