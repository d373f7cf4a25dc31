/*
 * Immutable holder of a non-null TransportSnapshot, tagged as an ActionMarker, with equality based
 * on the snapshot's value.
 */
package app.core;

public final class ConnectedState implements ActionMarker {
    public final TransportSnapshot snapshot;

    public ConnectedState(TransportSnapshot snapshot) {
        ProfileInstallerUtils.checkNotNullParameter(snapshot, "snapshot");
        this.snapshot = snapshot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectedState)) {
            return false;
        }
        // Equality goes through safeEquals on the snapshots, so states holding equal snapshots
        // match, in line with hashCode using snapshot.hashCode().
        if (!ProfileInstallerUtils.safeEquals(this.snapshot, ((ConnectedState) other).snapshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return snapshot.hashCode();
    }

    @Override
    public final String toString() {
        return "Connected(snapshot=" + snapshot + ")";
    }

}
