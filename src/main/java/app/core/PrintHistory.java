/*
 * Holds one fetched page of print history as a value compared field by field. The constructor sets
 * the six final fields once, and equals, hashCode and toString each use all six.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One page of Moonraker's print history, newest first: the jobs, whether more follow, the totals
 * when they were asked for (null otherwise) and when the page was fetched.
 */
public final class PrintHistory {
    /**
     * The list is stored as passed, without a copy, so changing that list later also changes this
     * page's equality and hash.
     */
    public final List<PrintHistoryJob> jobs;
    public final boolean hasMore;
    public final Long totalJobs;
    public final Double totalPrintTimeSeconds;
    public final Double totalFilamentUsedMillimeters;
    /**
     * This field is part of equality, so two pages with the same jobs fetched at different times
     * are unequal.
     */
    public final long fetchedAtMillis;

    public PrintHistory(List<PrintHistoryJob> jobs, boolean hasMore, Long totalJobs, Double totalPrintTimeSeconds, Double totalFilamentUsedMillimeters, long fetchedAtMillis) {
        this.jobs = jobs;
        this.hasMore = hasMore;
        this.totalJobs = totalJobs;
        this.totalPrintTimeSeconds = totalPrintTimeSeconds;
        this.totalFilamentUsedMillimeters = totalFilamentUsedMillimeters;
        this.fetchedAtMillis = fetchedAtMillis;
    }

    public PrintHistory() {
        // The empty list from Collections.emptyList cannot be modified.
        this(Collections.emptyList(), false, null, null, null, 0L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrintHistory)) {
            return false;
        }
        PrintHistory other = (PrintHistory) obj;
        // Objects.equals makes two null totals equal and a null against a number unequal.
        // Double.equals also treats NaN as equal to NaN, but 0.0 and -0.0 as different.
        return Objects.equals(this.jobs, other.jobs) && this.hasMore == other.hasMore && Objects.equals(this.totalJobs, other.totalJobs)
                && Objects.equals(this.totalPrintTimeSeconds, other.totalPrintTimeSeconds)
                && Objects.equals(this.totalFilamentUsedMillimeters, other.totalFilamentUsedMillimeters)
                && this.fetchedAtMillis == other.fetchedAtMillis;
    }

    public final int hashCode() {
        return Objects.hash(this.jobs, this.hasMore, this.totalJobs, this.totalPrintTimeSeconds, this.totalFilamentUsedMillimeters, this.fetchedAtMillis);
    }

    public final String toString() {
        return "PrintHistoryPage(jobs=" + this.jobs + ", hasMore=" + this.hasMore + ", totalJobs=" + this.totalJobs
                + ", totalPrintTimeSeconds=" + this.totalPrintTimeSeconds + ", totalFilamentUsedMillimeters="
                + this.totalFilamentUsedMillimeters + ", fetchedAtMillis=" + this.fetchedAtMillis + ")";
    }
}
