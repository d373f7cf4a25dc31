package app.core;

/**
 * Start or end anchor of a ListEntry.
 */
public interface AnchorPoint {
}
