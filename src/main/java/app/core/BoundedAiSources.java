/*
 * Immutable value that pairs a list of sources with a redaction count. Two instances are equal
 * when their lists are equal and their counts match, and hashCode and toString use the same two
 * fields.
 */
package app.core;

public final class BoundedAiSources {
    public final java.util.List values;
    public final int redactions;

    public BoundedAiSources(java.util.List values, int redactions) {
        // values must be non-null. The check runs before any field is assigned.
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
        this.redactions = redactions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoundedAiSources) {
            BoundedAiSources other = (BoundedAiSources) obj;
            java.util.List otherValues = other.values;
            return Intrinsics.areEqual(this.values, otherValues) && this.redactions == other.redactions;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the list hash plus the count, e.g. a list hash of 2 and 3 redactions
        // give 65.
        return Integer.hashCode(this.redactions) + (this.values.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Utils.appendIntString(new StringBuilder("BoundedAiSources(values=").append(this.values).append(", redactions="), this.redactions, ")");
    }
}
