package app.core;

import java.util.Objects;

// One filament-usage report Moonraker holds for Spoolman until it can be sent: the spool (null when unknown) and the length used.
public final class PendingReport {
    public final Integer spoolId;
    public final double filamentUsed;

    public PendingReport(Integer spoolId, double filamentUsed) {
        this.spoolId = spoolId;
        this.filamentUsed = filamentUsed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingReport)) {
            return false;
        }
        PendingReport report = (PendingReport) other;
        return Objects.equals(this.spoolId, report.spoolId) && Double.compare(this.filamentUsed, report.filamentUsed) == 0;
    }

    @Override
    public int hashCode() {
        return (this.spoolId == null ? 0 : this.spoolId.hashCode()) * 31 + Double.hashCode(this.filamentUsed);
    }

    @Override
    public String toString() {
        return "PendingReport(spoolId=" + this.spoolId + ", filamentUsed=" + this.filamentUsed + ")";
    }
}
