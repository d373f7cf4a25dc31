package app.core;

/**
 * Marker interface that EventSource extends; no file calls a member on it.
 */
public interface SnapshotState {
}
