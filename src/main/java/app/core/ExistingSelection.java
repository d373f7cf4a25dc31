/*
 * Wraps a selectable item as an edit target and derives its relation kind from the item's runtime
 * type. Equality and hashing go by the wrapped item alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ExistingSelection implements EditTarget {
    public final SelectableItem source;
    public final RelationResource kind;

    public ExistingSelection(SelectableItem item) {
        this.source = item;
        // The checks run in order, so the first matching type wins: a Vendor gives VENDOR, a
        // SpoolRecordState gives FILAMENT and a Spool gives SPOOL.
        this.kind = item instanceof Vendor ? RelationResource.VENDOR : item instanceof SpoolRecordState ? RelationResource.FILAMENT : item instanceof Spool ? RelationResource.SPOOL : null;
        // Any other item leaves kind null and construction fails, so a built instance always has a
        // kind.
        if (this.kind == null) {
            throw new RetryException(0);
        }
    }

    @Override
    public RelationResource getKind() {
        return this.kind;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExistingSelection)) {
            return false;
        }
        ExistingSelection existing = (ExistingSelection) other;
        return Intrinsics.areEqual(this.source, existing.source);
    }

    @Override  // java.lang.Object
    public int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public String toString() {
        return "Existing(selection=" + this.source + ")";
    }
}
