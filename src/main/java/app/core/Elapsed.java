/*
 * Wraps a duration in milliseconds as a SessionAware value and adds no behavior.
 */
package app.core;

public final class Elapsed implements SessionAware {
    public final long millis;

    public Elapsed(long millis) {
        this.millis = millis;
    }
}
