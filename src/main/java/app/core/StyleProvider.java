package app.core;

/**
 * An ObservableValue that also reports a SnapshotPolicy.
 */
public interface StyleProvider extends ObservableValue {
    SnapshotPolicy getStyle();
}
