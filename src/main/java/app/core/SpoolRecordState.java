/*
 * Lets a Spoolman filament record be held and compared as a picker or detail item, with its id and
 * equality taken from the wrapped snapshot.
 */
package app.core;

import java.util.Objects;

/**
 * Selectable wrapper for a filament record; its id is the filament's id.
 */
public final class SpoolRecordState implements SelectableItem {
    public final FilamentSnapshot value;

    public SpoolRecordState(FilamentSnapshot value) {
        // A null snapshot fails here with a NullPointerException naming value.
        Objects.requireNonNull(value, "value");
        this.value = value;
    }

    @Override
    public final int getId() {
        return this.value.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another filament wrapper over an equal snapshot, which keeps it consistent
        // with hashCode.
        return other instanceof SpoolRecordState && this.value.equals(((SpoolRecordState) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Filament(value=" + this.value + ")";
    }
}
