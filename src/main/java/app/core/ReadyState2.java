/*
 * SummaryState variant that wraps one StatusSummary. Two instances are equal when their summaries
 * are equal, and hashCode returns the summary's own hash.
 */
package app.core;

public final class ReadyState2 implements SummaryState {
    public final StatusSummary summary;

    public ReadyState2(StatusSummary summary) {
        this.summary = summary;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState2)) {
            return false;
        }
        return Intrinsics.areEqual(this.summary, ((ReadyState2) other).summary);
    }

    public final int hashCode() {
        return this.summary.hashCode();
    }

    public final String toString() {
        return "Ready(summary=" + this.summary + ")";
    }
}
