package app.core;

/**
 * What became of an emergency stop request, for the UI: accepted, not sent (with the reason), or
 * unknown.
 */
public interface SendStatus {
}
