/*
 * Wraps a SpoolmanVendorRecord as a SelectableItem. The id comes from the record's spoolId, and
 * equality, hashing and toString depend only on the wrapped record.
 */
package app.core;

public final class Vendor implements SelectableItem {
    public final SpoolmanVendorRecord value;
    public final int id;

    public Vendor(SpoolmanVendorRecord value) {
        ProfileInstallerUtils.checkNotNullParameter(value, "value");
        this.value = value;
        // Read once here, so getId returns the spoolId the record had at construction.
        id = value.spoolId;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vendor)) {
            return false;
        }
        Vendor vendor = (Vendor) other;
        return ProfileInstallerUtils.safeEquals(value, vendor.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Vendor(value=" + value + ")";
    }
}
