/*
 * Extends h11 with one mutable timestampUs field that starts at zero.
 */
package app.core;

import app.core.h11;

public final class TimestampedReader extends h11 {
    public long timestampUs;
}
