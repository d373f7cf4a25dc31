/*
 * Immutable value holding a start time, an end time and an expired flag, with no checks.
 */
package app.core;

public final class TimeSpan {
    public final long startTime;
    public final long endTime;
    public final boolean expired;

    public TimeSpan(long startTime, long endTime, boolean expired) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.expired = expired;
    }
}
