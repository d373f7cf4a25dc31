/*
 * Mutable holder for one long timestamp, with no logic.
 */
package app.core;

public final class TimestampHolder2 {
    public long timestamp;
}
