/*
 * Holds one day's toolchange tally as an immutable value, whose equality and hash use both the
 * date and the count, so two entries for one date with different counts are not equal.
 */
package app.core;

// The number of toolchanges on one day (ISO date string), from the toolchanger stats' tc_daily list.
public final class DailyToolchangeCount {
    public final String date;
    public final int count;

    public DailyToolchangeCount(String date, int count) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyToolchangeCount)) {
            return false;
        }
        DailyToolchangeCount other = (DailyToolchangeCount) obj;
        return this.date.equals(other.date) && this.count == other.count;
    }

    @Override
    public int hashCode() {
        // The count's hash is the count itself, so a date whose string hash is h with count 3
        // gives 31h + 3.
        return this.date.hashCode() * 31 + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "DailyToolchangeCount(date=" + this.date + ", count=" + this.count + ")";
    }
}
