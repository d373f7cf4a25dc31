package app.core;

import java.util.Objects;

/**
 * One job waiting in Moonraker's job queue: its job id, the gcode file, and when it was added
 * (seconds since the epoch) and how long it has waited (seconds).
 */
public final class QueueItem {
    public final String jobId;
    public final String filename;
    public final double timeAdded;
    public final double timeInQueue;

    public QueueItem(String jobId, String filename, double timeAdded, double timeInQueue) {
        this.jobId = jobId;
        this.filename = filename;
        this.timeAdded = timeAdded;
        this.timeInQueue = timeInQueue;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueItem)) {
            return false;
        }
        QueueItem other = (QueueItem) obj;
        return Objects.equals(this.jobId, other.jobId) && Objects.equals(this.filename, other.filename)
                && Double.compare(this.timeAdded, other.timeAdded) == 0 && Double.compare(this.timeInQueue, other.timeInQueue) == 0;
    }

    public final int hashCode() {
        return Objects.hash(this.jobId, this.filename, this.timeAdded, this.timeInQueue);
    }

    public final String toString() {
        return "QueuedJob(jobId=" + this.jobId + ", filename=" + this.filename + ", timeAdded=" + this.timeAdded
                + ", timeInQueue=" + this.timeInQueue + ")";
    }
}
