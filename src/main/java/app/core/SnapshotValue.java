/*
 * Wraps a non-null TransportSnapshot as an EmptyMarker4 value whose equality, hash and text all
 * follow the wrapped snapshot.
 */
package app.core;

public final class SnapshotValue implements EmptyMarker4 {
  public final TransportSnapshot value;

  public SnapshotValue(TransportSnapshot value) {
    // Rejects a null snapshot up front, which lets hashCode call value.hashCode() without a check.
    ProfileInstallerUtils.checkNotNullParameter(value, "value");
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SnapshotValue)) return false;
    SnapshotValue that = (SnapshotValue) other;
    return ProfileInstallerUtils.safeEquals(this.value, that.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() { return "Snapshot(value=" + value + ")"; }
}
