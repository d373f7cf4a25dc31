package app.core;

/**
 * Result of sending a command; FailedResult3 is its failed case.
 */
public interface SendResult {
}
