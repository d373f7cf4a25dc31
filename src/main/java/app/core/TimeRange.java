/*
 * Mutable pair of start and end times; the no-argument constructor leaves both unset.
 */
package app.core;

public final class TimeRange {
    public long start;
    public long end;

    public TimeRange() {
        // Long.MIN_VALUE + 1 marks an unset time
        start = -9223372036854775807L;
        end = -9223372036854775807L;
    }

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
