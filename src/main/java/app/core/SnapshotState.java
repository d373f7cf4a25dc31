package app.core;

/**
 * Marker interface that EventSource extends; nothing calls a member on it.
 */
public interface SnapshotState {
}
