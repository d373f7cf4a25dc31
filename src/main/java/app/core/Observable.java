package app.core;

/**
 * Adds no members. Types implementing it are exactly EventSources.
 */
public interface Observable extends EventSource {
}
