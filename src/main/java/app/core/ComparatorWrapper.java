package app.core;

import java.io.Serializable;

/**
 * Wraps a SortComparator. Compare, equality, hash and text all go to the wrapped comparator, so
 * wrappers around equal comparators are equal.
 */
public final class ComparatorWrapper extends ArityBase implements Serializable {
    public final SortComparator comparator;

    public ComparatorWrapper(SortComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.comparator.compare(first, second);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ComparatorWrapper) {
            ComparatorWrapper wrapper = (ComparatorWrapper) other;
            return this.comparator.equals(wrapper.comparator);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
