// An AI diagnosis quota as the cloud reports it: the period's limit, what remains, and the total the summary counts against.
package app.core;

public final class Quota {
    public final int limit;
    public final int remaining;
    public final int total;

    public Quota(int limit, int remaining, int total) {
        this.limit = limit;
        this.remaining = remaining;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quota)) {
            return false;
        }
        Quota quota = (Quota) other;
        return limit == quota.limit && remaining == quota.remaining && total == quota.total;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(limit) * 31 + Integer.hashCode(remaining)) * 31 + Integer.hashCode(total);
    }

    @Override
    public String toString() {
        return "Quota(limit=" + limit + ", remaining=" + remaining + ", total=" + total + ')';
    }
}
