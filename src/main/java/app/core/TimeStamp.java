/*
 * Placeholder subclass that carries one immutable long value.
 */
package app.core;

public final class TimeStamp extends Placeholder {
    public final long value;

    public TimeStamp(long value) {
        this.value = value;
    }
}
