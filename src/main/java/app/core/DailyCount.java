package app.core;

import java.util.Objects;

/**
 * One bar of the usage chart: a day (ISO date, or its short label once converted) and how many
 * times that day counted.
 */
public final class DailyCount {
    public final String date;
    public final int count;

    public DailyCount(String date, int count) {
        this.date = date;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyCount)) {
            return false;
        }
        DailyCount other = (DailyCount) obj;
        return Objects.equals(this.date, other.date) && this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count) + (Objects.hashCode(this.date) * 31);
    }

    @Override
    public final String toString() {
        return "DailyCount(date=" + this.date + ", count=" + this.count + ")";
    }
}
