/*
 * Immutable pair of int indexes with value equality; the constructor enforces 0 <= start <= end.
 */
package app.core;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // Both fields are assigned before the checks run; Interval(3, 3) passes as an empty range,
        // while Interval(4, 2) fails the second check.
        if (!(start >= 0)) {
            Checks.illegalArgument("negative start index");
        }
        if (!(end >= start)) {
            Checks.illegalArgument("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        if (this.start != interval.start) {
            return false;
        }
        if (this.end != interval.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Interval(2, 5) hashes to 2 * 31 + 5 = 67.
        return (Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
