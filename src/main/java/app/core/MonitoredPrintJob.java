/*
 * Holds an immutable snapshot of one observed print job: the printer id and name, the file, its
 * status, an optional progress percentage and the time it was observed. Equality and hashing cover
 * all six fields, so snapshots of the same job taken at different times are never equal. toString
 * lists the fields in declaration order.
 */
package app.core;

public final class MonitoredPrintJob {
    public final String printerId;
    public final String printerName;
    public final String filename;
    public final PrintStatus state;
    /**
     * Null stands for unknown progress, and it hashes as 0.
     */
    public final Integer progressPercent;
    /**
     * This is part of equality, so identical status reports with different timestamps count as
     * distinct.
     */
    public final long observedAtMillis;

    public MonitoredPrintJob(String printerId, String printerName, String filename, PrintStatus state, Integer progressPercent, long observedAtMillis) {
        this.printerId = printerId;
        this.printerName = printerName;
        this.filename = filename;
        this.state = state;
        this.progressPercent = progressPercent;
        this.observedAtMillis = observedAtMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MonitoredPrintJob)) {
            return false;
        } else {
            MonitoredPrintJob job = (MonitoredPrintJob)other;
            String otherPrinterId = job.printerId;
            if (!Intrinsics.areEqual(this.printerId, otherPrinterId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.printerName, job.printerName)) {
               return false;
            } else if (!Intrinsics.areEqual(this.filename, job.filename)) {
               return false;
            } else if (this.state != job.state) {
               return false;
            } else if (!Intrinsics.areEqual(this.progressPercent, job.progressPercent)) {
               return false;
            } else {
               return this.observedAtMillis == job.observedAtMillis;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in and then multiplied by 31 in declaration order, starting from
        // the printer id's hash.
        int hash = HashUtils.hashString(HashUtils.hashString(this.printerId.hashCode() * 31, this.printerName, 31), this.filename, 31);
        hash = (this.state.hashCode() + hash) * 31;
        Integer progress = this.progressPercent;
        hash = (hash + (progress == null ? 0 : progress.hashCode())) * 31;
        // The timestamp's hash is added last with no final multiply.
        return Long.hashCode(this.observedAtMillis) + hash;
    }

    @Override
    public final String toString() {
        // The output reads MonitoredPrintJob(printerId=…, …, observedAtMillis=…), and
        // Checks.appendLong adds the closing parenthesis.
        StringBuilder builder = (new StringBuilder("MonitoredPrintJob(printerId=")).append(this.printerId).append(", printerName=").append(this.printerName).append(", filename=").append(this.filename).append(", state=").append(this.state).append(", progressPercent=").append(this.progressPercent).append(", observedAtMillis=");
        return Checks.appendLong(this.observedAtMillis, ")", builder);
    }
}
