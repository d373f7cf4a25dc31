/*
 * Holds the three lists a temperature overview layout produces and gives them value equality.
 * equals compares the lists pairwise with Objects.equals, so two null lists match. hashCode folds
 * the lists in field order with 31, and toString prints them under the name TemperatureGroups.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * Temperature overview items as laid out: the nozzles shown, the other components shown, and the items that did not fit.
 */
public final class GroupedItems {
    public final List<SyncRequest> nozzles;
    public final List<SyncRequest> others;
    public final List<SyncRequest> overflow;

    public GroupedItems(List<SyncRequest> nozzles, List<SyncRequest> others, List<SyncRequest> overflow) {
        this.nozzles = nozzles;
        this.others = others;
        this.overflow = overflow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupedItems)) {
            return false;
        }
        GroupedItems other = (GroupedItems) obj;
        return Objects.equals(this.nozzles, other.nozzles)
                && Objects.equals(this.others, other.others)
                && Objects.equals(this.overflow, other.overflow);
    }

    public final int hashCode() {
        // Example: if the list hashes are 1, 2 and 3, the result is (1*31+2)*31+3 = 1026; int
        // overflow wraps silently.
        return ((Objects.hashCode(this.nozzles)) * 31 + Objects.hashCode(this.others)) * 31 + Objects.hashCode(this.overflow);
    }

    public final String toString() {
        return "TemperatureGroups(nozzles=" + this.nozzles + ", others=" + this.others + ", overflow=" + this.overflow + ")";
    }
}
