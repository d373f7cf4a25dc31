/*
 * Mutable start time, end time and peak, each starting very negative.
 */
package app.core;

public final class FloatRange2 {

    public long startTime = -9223372036854775807L;
    public float peak = -Float.MAX_VALUE;

    public long endTime = -9223372036854775807L;
}
