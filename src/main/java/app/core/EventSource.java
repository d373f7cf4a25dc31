/*
 * Marker interface joining SnapshotState and ThemeConstants into one type.
 */
package app.core;

public interface EventSource extends SnapshotState, ThemeConstants {
}
