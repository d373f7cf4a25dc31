/*
 * Event carrying an updated monitored print job, compared, hashed and printed by that job alone.
 */
package app.core;

import app.core.q00;

public final class UpdatedJobEvent implements Marker2 {
    public final MonitoredPrintJob job;

    public UpdatedJobEvent(MonitoredPrintJob monitoredPrintJob) {
        super();
        this.job = monitoredPrintJob;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdatedJobEvent)) {
            return false;
        } else {
            UpdatedJobEvent event = (UpdatedJobEvent) other;
            // Equality rests on the wrapped job only, compared through q00.n.
            return !q00.n(this.job, event.job) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // A null job throws NullPointerException here.
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Updated(job=...) using the job's own toString.
        StringBuilder builder = new StringBuilder("Updated(job=");
        builder.append(this.job);
        builder.append(')');
        return builder.toString();
    }
}
