/*
 * Holds a start time, an end time, a mutable enabled flag, and a CompletableDeferred created with
 * no parent job, one for each instance.
 */
package app.core;

public final class SpanState2 {
    public final long startTime;
    public final long endTime;
    public boolean enabled;
    public final kotlinx.coroutines.CompletableDeferred timer;

    public SpanState2(long startTime, long endTime, boolean enabled) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.timer = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    }
}
