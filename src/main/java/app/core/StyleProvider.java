/*
 * Adds to a Compose State the SnapshotMutationPolicy that getStyle returns.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.State;
public interface StyleProvider extends State {
    SnapshotMutationPolicy getStyle();
}
