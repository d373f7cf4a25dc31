/*
 * Deadline measured on System.nanoTime. remainingNanos returns Long.MAX_VALUE when infinite,
 * otherwise the time left, clamped at zero.
 */
package app.core;

public final class Deadline {
    public boolean infinite;
    public long deadlineNanos;

    public final long remainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }
}
