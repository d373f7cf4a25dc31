package app.core;

import androidx.compose.runtime.State;
/**
 * An ObservableValue that also reports a SnapshotPolicy.
 */
public interface StyleProvider extends State {
    SnapshotPolicy getStyle();
}
