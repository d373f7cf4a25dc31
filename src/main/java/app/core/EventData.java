package app.core;

/**
 * The payload that EventHandler.onEvent receives.
 */
public interface EventData {
}
