/*
 * Immutable record of one print history entry: job id, file name, an exists flag, a status and
 * five optional numeric values. equals, hashCode and toString are written by hand over all nine
 * fields in constructor order.
 */
package app.core;

import app.core.q00;

public final class PrintHistoryJob {
    public final Double endTimeSeconds;
    public final Double filamentUsedMillimeters;
    public final String filename;
    public final boolean exists;
    public final String jobId;
    public final Double printDurationSeconds;
    public final Double startTimeSeconds;
    public final PrintStatus status;
    public final Double totalDurationSeconds;

    /**
     * jobId and status are dereferenced in hashCode, while each of the five Double values may be
     * null and then adds 0 to the hash.
     */
    public PrintHistoryJob(String str, String str2, boolean z, PrintStatus printStatus, Double d, Double d2, Double d3, Double d4, Double d5) {
        this.jobId = str;
        this.filename = str2;
        this.exists = z;
        this.status = printStatus;
        this.startTimeSeconds = d;
        this.endTimeSeconds = d2;
        this.printDurationSeconds = d3;
        this.totalDurationSeconds = d4;
        this.filamentUsedMillimeters = d5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintHistoryJob)) {
            return false;
        }
        PrintHistoryJob printHistoryJob = (PrintHistoryJob) obj;
        // status is compared by identity and exists with !=, and the other seven fields go through
        // q00.n. Any single mismatch returns false.
        if (!q00.n(this.jobId, printHistoryJob.jobId) || !q00.n(this.filename, printHistoryJob.filename) || this.exists != printHistoryJob.exists || this.status != printHistoryJob.status || !q00.n(this.startTimeSeconds, printHistoryJob.startTimeSeconds) || !q00.n(this.endTimeSeconds, printHistoryJob.endTimeSeconds) || !q00.n(this.printDurationSeconds, printHistoryJob.printDurationSeconds) || !q00.n(this.totalDurationSeconds, printHistoryJob.totalDurationSeconds) || !q00.n(this.filamentUsedMillimeters, printHistoryJob.filamentUsedMillimeters)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The first three fields are folded through HashUtils, and status is added. Each Double is
        // then added and the running sum multiplied by 31 before the next one, with no multiply
        // after the last. When all five Doubles are null, only the multiplications change the
        // value.
        int iHashCode = (this.status.hashCode() + HashUtils.hashBoolean(HashUtils.hashString(this.jobId.hashCode() * 31, this.filename, 31), 31, this.exists)) * 31;
        Double d = this.startTimeSeconds;
        int iHashCode2 = (iHashCode + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.endTimeSeconds;
        int iHashCode3 = (iHashCode2 + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.printDurationSeconds;
        int iHashCode4 = (iHashCode3 + (d3 == null ? 0 : d3.hashCode())) * 31;
        Double d4 = this.totalDurationSeconds;
        int iHashCode5 = (iHashCode4 + (d4 == null ? 0 : d4.hashCode())) * 31;
        Double d5 = this.filamentUsedMillimeters;
        return iHashCode5 + (d5 != null ? d5.hashCode() : 0);
    }

    public final String toString() {
        // Prints all nine fields, with null Doubles shown as null, for example
        // PrintHistoryJob(jobId=..., ..., filamentUsedMillimeters=null).
        return "PrintHistoryJob(jobId=" + this.jobId + ", filename=" + this.filename + ", exists=" + this.exists + ", status=" + this.status + ", startTimeSeconds=" + this.startTimeSeconds + ", endTimeSeconds=" + this.endTimeSeconds + ", printDurationSeconds=" + this.printDurationSeconds + ", totalDurationSeconds=" + this.totalDurationSeconds + ", filamentUsedMillimeters=" + this.filamentUsedMillimeters + ")";
    }
}
