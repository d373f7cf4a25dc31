package app.core;

/**
 * Outcome of sending a printer command: succeeded, failed on the printer, not sent, expired before
 * sending, or unknown.
 */
public interface CommandOutcome {
}
