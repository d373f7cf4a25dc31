/*
 * Mutable holder for a single long, with no synchronization.
 */
package app.core;

public final class TimestampHolder {
    public long value;
}
