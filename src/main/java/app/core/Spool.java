/*
 * Wraps a spool record as a selectable item whose id is the record's id.
 */
package app.core;

public final class Spool implements SelectableItem {
    public final SpoolmanSpoolRecord value;
    public final int code;

    public Spool(SpoolmanSpoolRecord spoolmanSpoolRecord) {
        this.value = spoolmanSpoolRecord;
        // The id is copied once, so later changes to the record's id are not reflected.
        this.code = spoolmanSpoolRecord.id;
    }

    @Override
    public final int getId() {
        return this.code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spool)) {
            return false;
        }
        // Equality and hashing use only the record, never the cached id.
        return Intrinsics.areEqual(this.value, ((Spool) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "Spool(value=" + this.value + ")";
    }
}
