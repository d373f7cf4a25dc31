// The runtime's snapshot double state (SnapshotMutableDoubleStateImpl, what mutableDoubleStateOf makes) under the name the
// bed mesh page's files use (its colour range and the default it resets to).
package app.core;

import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;

public final class DoubleSource extends SnapshotMutableDoubleStateImpl {
    public DoubleSource(double value) {
        super(value);
    }
}
