/*
 * An immutable pair of byte counts, total and free, compared by value: two instances are equal
 * only when both counts match, and the hash mixes both.
 */
package app.core;

/**
 * Disk space of the printer host's gcode storage in bytes.
 */
public final class DiskUsage {
    public final long total;
    public final long free;

    public DiskUsage(long total, long free) {
        this.total = total;
        this.free = free;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiskUsage)) {
            return false;
        }
        DiskUsage other = (DiskUsage) obj;
        return this.total == other.total
                && this.free == other.free;
    }

    public final int hashCode() {
        // For total 100 and free 40 the hash is 100 * 31 + 40 = 3140, since Long.hashCode of a
        // small non-negative long is the value itself.
        return (Long.hashCode(this.total)) * 31 + Long.hashCode(this.free);
    }

    public final String toString() {
        return "DiskUsage(total=" + this.total + ", free=" + this.free + ")";
    }
}
