/*
 * An immutable start/end pair in milliseconds. UNSET holds Long.MIN_VALUE + 1 at both ends.
 */
package app.core;

public final class TimeRange2 {

    public static final TimeRange2 UNSET = new TimeRange2(-9223372036854775807L, -9223372036854775807L);

    public final long startMs;

    public final long endMs;

    public TimeRange2(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
