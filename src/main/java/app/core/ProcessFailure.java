package app.core;

/**
 * Checked exception with no message or fields of its own.
 */
public final class ProcessFailure extends Exception {
}
