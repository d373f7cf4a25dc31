/*
 * Holds one snapshot of the printer's job queue, a state text and its jobs in order, and compares
 * snapshots by value. Equality and hashing both cover the two fields.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Moonraker's job queue: its state ("ready", "paused", "loading", ...) and the queued jobs in order.
 */
public final class JobQueue {
    public final String queueState;
    public final List<QueueItem> jobs;

    public JobQueue(String queueState, List<QueueItem> jobs) {
        this.queueState = queueState;
        this.jobs = jobs;
    }

    /**
     * An empty snapshot starts in state "ready" with a shared empty list.
     */
    public JobQueue() {
        this("ready", Collections.emptyList());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobQueue)) {
            return false;
        }
        JobQueue other = (JobQueue) obj;
        return Objects.equals(this.queueState, other.queueState) && Objects.equals(this.jobs, other.jobs);
    }

    public final int hashCode() {
        // Objects.hashCode maps a null field to 0, so a snapshot with null fields still hashes.
        // Equal snapshots give equal codes.
        return Objects.hashCode(this.queueState) * 31 + Objects.hashCode(this.jobs);
    }

    public final String toString() {
        // The text names JobQueueSnapshot, not the class name.
        return "JobQueueSnapshot(queueState=" + this.queueState + ", jobs=" + this.jobs + ")";
    }
}
